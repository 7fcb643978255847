package fr.calrinex.eleve

import kotlinx.serialization.Serializable

// ── Boss fight (timer + hearts) ──
@Serializable
data class GBoss(
  val id: String,
  val name: String,
  val tier: Int = 1,
  val rounds: Int = 5,
  val hearts: Int = 3,
  val timer: Int = 0,
  val xp: Int = 100,
  val desc: String = "",
  val classeMin: String = "",
)
