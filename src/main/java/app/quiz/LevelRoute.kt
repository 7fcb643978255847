package app.quiz

/** Route : l'écran affiché par LevelScreen.renderItem. Chaque écran en est une sous-classe. */
abstract class LevelRoute

/** État : saisie du pseudo (premier lancement, ou changement depuis le profil). */
object PseudoEntryState : LevelRoute()

/** État : accueil, les chapitres par classe. */
object HomeState : LevelRoute()

/** État : défi du jour. */
object DailyChallengeState : LevelRoute()

/** État : profil du joueur. */
object ProfileState : LevelRoute()

/** État : fiches de formules du grimoire. */
object GrimoireState : LevelRoute()

/** État : grimoire des boss. */
object GrimoireScreenState : LevelRoute()
