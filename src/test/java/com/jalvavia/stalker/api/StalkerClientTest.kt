/*
 * Calls StalkerClient directly, with no Android runtime, against one StubPortal started before the
 * class and stopped after it. JUnit builds a new instance for each test, and each instance logs in
 * lazily on first use of profile. So every test logs in once with the known MAC.
 */
package com.jalvavia.stalker.api

import com.jalvavia.tvmanager.data.Profile
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import portal.StubPortal

/** The portal client against the stand-in portal, started on a free port. */
class StalkerClientTest {
    private val client = StalkerClient()
    /**
     * lazy defers the login until a test first reads profile.
     */
    private val profile by lazy { client.login(portal.url(), portal.knownMac()) }

    @Test
    fun logsInByKnownMacOnly() {
        assertEquals("demo", profile.username)
        assertEquals("2026-01-01" to "2027-01-01", profile.startDate to profile.expireDate)
        assertEquals(true, profile.hasActivePortal)
        // runCatching keeps the thrown exception so its type can be checked instead of ending the
        // test.
        val refused = runCatching { client.login(portal.url(), "00:1A:79:00:00:00") }.exceptionOrNull()
        assertTrue(refused is StalkerClient.PortalException)
    }

    @Test
    fun genresChannelsLinkAndShortEpg() {
        assertEquals(listOf("News", "Sports", "Late Night"), client.tvGenres(profile).map { it.name })
        val sports = client.channels(profile, "2")
        assertEquals(listOf("201", "202", "203", "204", "205"), sports.map { it.id })
        assertEquals("2", sports[0].categoryId)
        // The live link is expected to be the portal URL with stalker_portal/c/ replaced by
        // stream/live/<channel id>.ts.
        assertEquals(portal.url().replace("stalker_portal/c/", "stream/live/201.ts"), client.channelLink(profile, sports[0]))
        val epg = client.shortEpg(profile, "101", 2)
        assertEquals(2, epg.size)
        assertTrue(epg[0].startTime!! < epg[0].endTime!!)
    }

    @Test
    fun moviePagesAndSearch() {
        val first = client.movies(profile, "10", 1)
        val second = client.movies(profile, "10", 2)
        // totalItems counts all six movies across both pages, not only those on page 1.
        assertEquals(6, first.totalItems)
        assertEquals(listOf("1001", "1002", "1003", "1004", "1005", "1006"), (first.data + second.data).map { it.id })
        assertEquals(listOf("Fast Harbour", "Harbour Cafe"), client.searchMovies(profile, "harbour").data.map { it.name })
        assertTrue(client.movieLink(profile, first.data[0].cmd).endsWith("/stream/vod/1001.mp4"))
    }

    @Test
    fun seriesSeasonsAndEpisodes() {
        assertEquals(listOf("2001", "2002"), client.series(profile, "20", 1).data.map { it.id })
        val seasons = client.seriesDetail(profile, "2001").js!!.seasons!!
        // Season ids join the series id and the season number with a colon.
        assertEquals(listOf("2001:1", "2001:2"), seasons.map { it.id })
        assertEquals(listOf(listOf(1, 2, 3), listOf(1, 2)), seasons.map { it.episodeNumbers })
        // Series 2001, season "2", episode 2.
        assertTrue(client.episodeLink(profile, "2001", "2", 2).endsWith("/stream/series/2001/2/2.mp4"))
    }

    companion object {
        lateinit var portal: StubPortal

        @JvmStatic @BeforeClass
        fun start() { portal = StubPortal.start(0, null) }

        @JvmStatic @AfterClass
        fun stop() = portal.stop()
    }
}
