package fr.calrinex.eleve

import kotlinx.serialization.Serializable

/** A concrete exercise = a statement (given data), its steps, optional a reference solution. */
@Serializable
data class Exercise(
  val statement: String,
  val graph: GraphSpec? = null,
  val steps: List<Step>,
  val solution: List<String> = emptyList(),
)
