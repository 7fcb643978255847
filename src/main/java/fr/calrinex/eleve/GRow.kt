package fr.calrinex.eleve

import kotlinx.serialization.Serializable

/** Ligne d'une section (`GSection`) : `f`, `fp` et une `note` facultative. */
@Serializable data class GRow(val f: String, val fp: String, val note: String = "")
