package fr.calrinex.eleve

import kotlinx.serialization.Serializable

/** Section titrée regroupant des lignes (`GRow`). */
@Serializable data class GSection(val title: String, val rows: List<GRow>)
