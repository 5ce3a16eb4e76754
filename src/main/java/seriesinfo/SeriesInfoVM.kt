package seriesinfo

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/** The series info screen's own view model; the screen keeps nothing in it yet. */
class SeriesInfoVM @Inject constructor() : ViewModel()
