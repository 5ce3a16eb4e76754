package com.jalvavia.tvmanager.data

/** Which list a category belongs to. */
enum class CategoryType { TV, MOVIE, SERIES }
