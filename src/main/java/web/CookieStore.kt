package web

import java.net.URL

/** Keeps the cookies of the URLs loaded. */
interface CookieStore {
    fun loadCookies(url: URL): List<Any>
    fun onUrlLoaded(url: URL, list: List<Any>)
}
