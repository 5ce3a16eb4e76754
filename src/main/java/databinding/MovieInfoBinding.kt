package databinding

/** BaseMovieInfoFragment's name for the movie info screen's binding (fragment_movie_info). */
typealias MovieInfoBinding = FragmentMovieInfoBinding
