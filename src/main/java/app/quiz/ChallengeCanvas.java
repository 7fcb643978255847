/*
 * Paints one frame of a boss-fight scene into a Canvas DrawScope, using only values read from a
 * BossFight. Every animation is computed from state.clock minus a stored timestamp (lastHitTime,
 * lastBossAttackTime, finishTime), and each effect is limited to a window of milliseconds, so
 * redrawing at the same clock value gives the same picture. The drawing order sets the layering:
 * background, HP bar, boss, hero and hearts, projectiles, damage text, hurt overlay, then the
 * victory burst on top. ScaledFloatMapper converts HP values to bar widths, and RenderUtils
 * supplies the sprite, noise, interpolation and sparkle helpers.
 */
package app.quiz;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextStyle;
import app.compose.Geometry;
import app.compose.Graphics;
import app.compose.Texts;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.level.LevelScreen;
import app.render.RenderUtils;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

/**
 * The constructor captures everything needed, so each invoke call is a single frame draw.
 */
public final class ChallengeCanvas implements Function1 {
    public final BossFight state;
    /**
     * Shared by all text in the frame: the boss name, the HP label, the hero label, the damage
     * number and the hurt text.
     */
    public final TextMeasurer textMeasurer;
    /**
     * Base style for the boss name, the HP text and the hero label; each use copies it with its
     * own colour.
     */
    public final TextStyle textStyle;
    /**
     * The hero's label, drawn in upper case and cut to its first 12 characters.
     */
    public final String label;
    /**
     * Base style for the floating damage number and the "-1" hurt text.
     */
    public final TextStyle titleStyle;

    public ChallengeCanvas(BossFight state, TextMeasurer textMeasurer, TextStyle textStyle, String label, TextStyle titleStyle) {
        this.state = state;
        this.textMeasurer = textMeasurer;
        this.textStyle = textStyle;
        this.label = label;
        this.titleStyle = titleStyle;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        DrawScope scope = (DrawScope) obj;
        Intrinsics.checkNotNullParameter(scope, "$this$Canvas");
        BossFight state = this.state;
        // now is the single time source; every elapsed value below is a difference from it.
        long now = state.clock.getLongValue();
        float width = Geometry.getWidth(Graphics.getSize(scope));
        float height = Geometry.getHeight(Graphics.getSize(scope));
        // pixel (3 dp in px) is the base size for stars, the bar border, ticks, shadows and
        // sparkles.
        float pixel = Graphics.toPx(scope, 3);
        // Twinkling stars
        for (int i = 0; i < 40; i++) {
            // A star is bright when (now/300 + i) % 7 is 0, so one star in seven is lit and the
            // pattern moves every 300 ms. For example, at now=600 star 5 gives (2+5)%7 = 0, so its
            // alpha is 0.9.
            float alpha = (int) ((now / 300 + i) % 7) == 0 ? 0.9F : 0.35F;
            // Star positions come from noiseAt with the star index, so each star stays in the same
            // place from frame to frame; y is limited to the top 60% of the height.
            Graphics.drawRect(scope, Graphics.copy(Palette.star, alpha), OffsetKt.Offset(RenderUtils.noiseAt(i, 1, 0) * width, RenderUtils.noiseAt(i, 2, 0) * height * 0.6F),
                    SizeKt.Size(pixel, pixel), 120);
        }
        // The ground strip fills the bottom 40 dp; the boss shadow, hero and hearts are placed
        // relative to groundTop.
        float groundTop = height - Graphics.toPx(scope, 40);
        Graphics.drawRect(scope, Graphics.copy(Palette.shadow, 0.6F), OffsetKt.Offset(0.0F, groundTop), SizeKt.Size(width, height - groundTop), 120);
        float tile = Graphics.toPx(scope, 12);
        float time = now;
        float tileStep = 2 * tile;
        // Scrolling ground tiles
        float tileX = -(time / 40.0F % tileStep);
        Creature boss = state.boss;
        while (tileX < width) {
            // The ground tint is the boss palette's 'B' entry, and checkNotNull throws if that key
            // is missing.
            Object tileColor = boss.colors.get('B');
            Intrinsics.checkNotNull(tileColor);
            Graphics.drawRect(scope, Graphics.copy(Graphics.unboxColor((Color) tileColor), 0.5F), OffsetKt.Offset(tileX, groundTop), SizeKt.Size(tile, pixel), 120);
            tileX += tileStep;
        }
        float barX = Graphics.toPx(scope, 12);
        float barY = Graphics.toPx(scope, 22);
        float barWidth = width - Graphics.toPx(scope, 24);
        float barHeight = Graphics.toPx(scope, 12);
        String bossName = boss.name;
        long namePos = OffsetKt.Offset(barX, Graphics.toPx(scope, 6));
        long alertColor = Palette.alert;
        TextStyle textStyle = this.textStyle;
        TextStyle nameStyle = Texts.copy(textStyle, alertColor, 0L, null, null, 16777214);
        TextMeasurer textMeasurer = this.textMeasurer;
        Texts.drawText(scope, textMeasurer, bossName, namePos, nameStyle);
        MutableIntState bossHp = state.bossHp;
        StringBuilder builder = new StringBuilder("PV ").append(bossHp.getIntValue()).append("/");
        int startHp = state.maxHp;
        TextLayoutResult hpText = Texts.measure(textMeasurer, builder.append(startHp).toString(), textStyle);
        // The measured size is packed into a long, and its high 32 bits are subtracted from the
        // bar's right edge so that the "PV current/max" text ends at that edge.
        Texts.drawText(scope, hpText, 0L, OffsetKt.Offset(barX + barWidth - (int) (Texts.getSize(hpText) >> 32), Graphics.toPx(scope, 6)), 0.0F, 250);
        // Hit effects begin 200 ms after lastHitTime, which is when the hero's 200 ms projectile
        // reaches the boss.
        long impactTime = now - state.lastHitTime - 200L;
        float hitProgress = impactTime < 0L ? 0.0F : RangesKt.coerceAtMost(impactTime / 500.0F, 1.0F);
        // This is a cubic ease-out over 500 ms. For example, impactTime 250 gives hitProgress 0.5,
        // and the result is 1 - 0.5^3 = 0.875.
        float eased = 1 - (float) Math.pow(1 - hitProgress, 3);
        // Before impact the bar holds previousBossHp; afterwards it moves towards the current HP.
        // For example, with previous 10, current 6 and eased 0.875, shownHp is 10 - 4*0.875 = 6.5.
        float shownHp = impactTime < 0L && now >= state.lastHitTime ? state.previousBossHp : state.previousBossHp + (bossHp.getIntValue() - state.previousBossHp) * eased;
        // The lost part of the HP bar drains a little later than the bar itself
        float trailHp;
        // The trail starts shrinking 300 ms after impact and takes 400 ms, so it reaches the
        // current HP at 700 ms. For example, at impactTime 500 the delay is 200, giving 0.5, so
        // previous 10 with 4 HP lost shows a trail at 8. A negative delay is clamped to 0, which
        // keeps the trail at previousBossHp.
        if (impactTime < 700L) {
            int previousHp = state.previousBossHp;
            float lostHp = previousHp - bossHp.getIntValue();
            long trailDelay = impactTime - 300;
            trailHp = previousHp - RangesKt.coerceAtMost((trailDelay < 0L ? 0L : trailDelay) / 400.0F, 1.0F) * lostHp;
        } else {
            trailHp = bossHp.getIntValue();
        }
        long flashColor = Palette.flash;
        long frameOffset = OffsetKt.Offset(barX - pixel, barY - pixel);
        float border = 2 * pixel;
        long frameSize = SizeKt.Size(barWidth + border, barHeight + border);
        // The flash-coloured frame is one pixel larger on every side, and the shadow fill drawn
        // over it leaves only that border visible.
        Graphics.drawRect(scope, flashColor, frameOffset, frameSize, 120);
        Graphics.drawRect(scope, Palette.shadow, OffsetKt.Offset(barX, barY), SizeKt.Size(barWidth, barHeight), 120);
        ScaledFloatMapper toBarWidth = new ScaledFloatMapper(state, barWidth);
        // Using the maximum of the trail and the shown HP keeps the lighter trail at least as wide
        // as the coloured bar drawn over it.
        Graphics.drawRect(scope, Graphics.copy(flashColor, 0.8F), OffsetKt.Offset(barX, barY),
                SizeKt.Size(((Number) toBarWidth.invoke(Math.max(trailHp, shownHp))).floatValue(), barHeight), 120);
        // The colour depends on the fraction of HP left. For example, with startHp 20, shownHp 12
        // gives 0.6 and Palette.alert, shownHp 8 gives 0.4 and Palette.warning, and shownHp 4
        // gives 0.2 and Palette.highlight.
        Graphics.drawRect(scope, shownHp / startHp > 0.5F ? alertColor : shownHp / startHp > 0.25F ? Palette.warning : Palette.highlight, OffsetKt.Offset(barX, barY),
                SizeKt.Size(((Number) toBarWidth.invoke(shownHp)).floatValue(), barHeight), 120);
        // Thin dark ticks are drawn every 8 dp, but only across the filled part of the bar.
        for (float tickX = Graphics.toPx(scope, 8) + barX; tickX < ((Number) toBarWidth.invoke(shownHp)).floatValue() + barX; tickX = Graphics.toPx(scope, 8) + tickX) {
            Graphics.drawRect(scope, Graphics.copy(Palette.shadow, 0.35F), OffsetKt.Offset(tickX, barY), SizeKt.Size(pixel / 2, barHeight), 120);
        }
        // A white strip one pixel tall along the top of the filled part acts as a highlight.
        Graphics.drawRect(scope, Graphics.copy(Graphics.getWhite(), 0.35F), OffsetKt.Offset(barX, barY), SizeKt.Size(((Number) toBarWidth.invoke(shownHp)).floatValue(), pixel), 120);
        float bossPixel = Graphics.toPx(scope, 7);
        // bossSize treats the boss sprite as 16 cells of bossPixel each, and bossSize is used for
        // the boss's centre, its shadow width and the victory ring radius.
        float bossSize = 16 * bossPixel;
        long sinceHit = now - state.lastHitTime;
        long sinceAttack = now - state.lastBossAttackTime;
        long sinceFinish = now - state.finishTime;
        // The bob is a sine wave with a period of about 1634 ms (2π × 260) and a swing of 5 dp; it
        // moves the boss and shrinks its shadow.
        float bob = (float) Math.sin(time / 260.0F);
        float bobOffset = Graphics.toPx(scope, 5) * bob;
        float bossHalf = bossSize / 2;
        // The boss sprite is centred at 64% of the width, opposite the hero, who stands near the
        // left edge.
        float bossX = 0.64F * width - bossHalf;
        float bossY = Graphics.toPx(scope, 44) + bobOffset;
        // For the first 260 ms after impact the boss shakes sideways; the swing starts at 9 dp and
        // falls linearly to 0.
        if (0L <= impactTime && impactTime < 261L) {
            float hitTime = impactTime;
            float shake = (float) Math.sin(hitTime / 14.0F);
            bossX += (1 - hitTime / 260.0F) * (Graphics.toPx(scope, 9) * shake);
        }
        if (0L <= sinceAttack && sinceAttack < 301L) {
            // The lunge is a half-sine over 300 ms that moves the boss left towards the hero,
            // reaching 18 dp at 150 ms.
            float lunge = (float) Math.sin(sinceAttack / 300.0F * 3.1415927F);
            bossX -= Graphics.toPx(scope, 18) * lunge;
        }
        // The boss counts as defeated only when its HP is 0 or less and finishTime has been
        // reached.
        boolean defeated = bossHp.getIntValue() <= 0 && sinceFinish >= 0L;
        float fade;
        if (defeated) {
            // fade grows by 1 every 1100 ms and is capped at 1.4, so the sprite, which is drawn
            // only while fade < 1.4, disappears about 1540 ms after the finish.
            fade = RangesKt.coerceIn(sinceFinish / 1100.0F, 0.0F, 1.4F);
        } else {
            fade = 0.0F;
        }
        boolean bossFlash;
        // The boss flashes for the first 140 ms of an impact. After defeat it also flashes during
        // the first 600 ms on even 70 ms slots: sinceFinish 150 gives slot 2 and a flash, while
        // 210 gives slot 3 and none.
        if ((0L > impactTime || impactTime >= 141L) && (!defeated || sinceFinish >= 600L || sinceFinish / 70 % 2 != 0L)) {
            bossFlash = false;
        } else {
            bossFlash = true;
        }
        // blink is true during one 100 ms slot in every 3400 ms.
        boolean blink = now / 100 % 34 == 0L;
        if (fade < 1.4F) {
            // The shadow's opacity falls from 0.4 to 0 as fade goes from 0 to 1, and its height
            // changes with a third of the bob.
            Graphics.drawRect(scope, Graphics.copy(Palette.shadow, (1 - RangesKt.coerceAtMost(fade, 1.0F)) * 0.4F), OffsetKt.Offset(bossPixel * 2 + bossX, groundTop - Graphics.toPx(scope, 6)),
                    SizeKt.Size(bossSize - 4 * bossPixel, Graphics.toPx(scope, 6) - bobOffset / 3), 120);
            List sprite = boss.pixels;
            Map colors = boss.colors;
            Color tint;
            if (bossFlash) {
                tint = Graphics.boxColor(Palette.flash);
            } else {
                tint = null;
            }
            RenderUtils.drawSprite(scope, sprite, colors, bossX, bossY, bossPixel, tint, fade, blink, 256);
        }
        long bossCenter = OffsetKt.Offset(bossX + bossHalf, bossY + bossHalf);
        float heroPixel = Graphics.toPx(scope, 5);
        float heroBaseX = Graphics.toPx(scope, 22);
        // The hero's top is placed 11 hero pixels above the ground line, lowered by 2 dp.
        float heroY = Graphics.toPx(scope, 2) + (groundTop - 11 * heroPixel);
        // Hurt effects start 380 ms after a boss attack, which is exactly when the boss projectile
        // (120–380 ms) reaches the hero.
        long sinceHurt = sinceAttack - 380L;
        // Two offsets are combined here: a 14 dp forward hop (a half-sine) in the first 180 ms
        // after the hero hits, and a 10 dp knockback that fades linearly over 200 ms after being
        // hurt.
        float heroX = (0L <= sinceHit && sinceHit < 181L ? (float) Math.sin(sinceHit / 180.0F * 3.1415927F) * Graphics.toPx(scope, 14) : 0.0F) + heroBaseX
                - (0L <= sinceHurt && sinceHurt < 201L ? (1 - sinceHurt / 200.0F) * Graphics.toPx(scope, 10) : 0.0F);
        MutableIntState playerHp = state.playerHp;
        boolean heroDown = playerHp.getIntValue() == 0 && sinceHurt > 300L;
        Color heroTint;
        // The red flicker alternates every 60 ms for 320 ms and takes priority over the muted
        // "down" tint.
        if (0L <= sinceHurt && sinceHurt < 321L && sinceHurt / 60 % 2 == 0L) {
            heroTint = Graphics.boxColor(Palette.alert);
        } else if (heroDown) {
            heroTint = Graphics.boxColor(Palette.muted);
        } else {
            heroTint = null;
        }
        List heroSprite = PixelArtSprites.heroSprite;
        Map heroColors = PixelArtSprites.colorMap;
        // A downed hero is drawn two hero pixels lower.
        RenderUtils.drawSprite(scope, heroSprite, heroColors, heroX, heroY + (heroDown ? 2 * heroPixel : 0.0F), heroPixel, heroTint, 0.0F, false, 448);
        Locale locale = Locale.ROOT;
        String upperCase = this.label.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        // Locale.ROOT keeps the upper-casing the same whatever the device language.
        Texts.drawText(scope, textMeasurer, StringsKt.take(upperCase, 12), OffsetKt.Offset(heroBaseX - Graphics.toPx(scope, 6), height - Graphics.toPx(scope, 16)),
                Texts.copy(textStyle, Palette.labelColor, 0L, null, null, 16777214));
        float heartPixel = Graphics.toPx(scope, 2);
        float heartsX = heroBaseX + 12 * heroPixel;
        // One heart is drawn per point of playerMaxHp; the hearts with an index below the current
        // HP are full.
        for (int heart = 0; heart < state.playerMaxHp; heart++) {
            boolean full = heart < playerHp.getIntValue();
            // The heart at index playerHp is the one just lost. For example, with playerHp 2,
            // hearts 0 and 1 are full and heart 2 shakes, flashes for 250 ms and rises by
            // sinceHurt/25 px, up to 20 px at 500 ms.
            boolean losing = heart == playerHp.getIntValue() && 0L <= sinceHurt && sinceHurt < 501L;
            float shake;
            if (losing) {
                shake = (float) Math.sin(sinceHurt / 20.0F) * Graphics.toPx(scope, 3);
            } else {
                shake = 0.0F;
            }
            List heartSprite = PixelArtSprites.heartSprite;
            Map heartColors;
            if (full) {
                heartColors = PixelArtSprites.colorMap;
            } else {
                Color emptyColor = Graphics.boxColor(Palette.muted);
                Character key = 'R';
                // An empty heart uses a one-entry palette that maps 'R' to the muted colour
                // instead of the full sprite colours.
                heartColors = MapsKt.mapOf(new Pair(key, emptyColor));
            }
            float x = heart * 9 * heartPixel + heartsX + shake;
            float y = height - Graphics.toPx(scope, 34) - (losing ? sinceHurt / 25.0F : 0.0F);
            Color tint;
            if (losing && sinceHurt < 250L) {
                tint = Graphics.boxColor(Palette.flash);
            } else {
                tint = null;
            }
            RenderUtils.drawSprite(scope, heartSprite, heartColors, x, y, heartPixel, tint, 0.0F, false, 448);
        }
        // heroHand is the launch point of the hero's projectile and the target of the boss's
        // projectile and hurt sparkles.
        long heroHand = OffsetKt.Offset(8 * heroPixel + heroX, heroPixel * 4 + heroY);
        // Projectile thrown by the hero towards the boss
        if (0L <= sinceHit && sinceHit < 200L) {
            float throwProgress = sinceHit / 200.0F;
            // Six squares form a trail; each one lags 0.06 of the progress and is smaller than the
            // one before. For example, at throwProgress 0.5 square 2 is at t = 0.38. The path arcs
            // up to 30 dp at its midpoint.
            for (int i = 0; i < 6; i++) {
                float index = i;
                float t = RangesKt.coerceAtLeast(throwProgress - 0.06F * index, 0.0F);
                long position = RenderUtils.lerpOffset(heroHand, bossCenter, t);
                float size = (5 - i) * Graphics.toPx(scope, 2);
                long color = i == 0 ? Palette.flash : Graphics.copy(Palette.highlight, 1 - index / 6.0F);
                float x = Geometry.getX(position);
                float half = size / 2;
                float y = Geometry.getY(position) - half;
                float arc = (float) Math.sin(t * 3.1415927F);
                Graphics.drawRect(scope, color, OffsetKt.Offset(x - half, y - Graphics.toPx(scope, 30) * arc), SizeKt.Size(size, size), 120);
            }
        }
        if (0L <= impactTime && impactTime < 651L) {
            // The seed is the hit timestamp, which stays the same for every frame of one hit.
            int seed = (int) state.lastHitTime;
            Color[] colors = new Color[3];
            colors[0] = Graphics.boxColor(Palette.highlight);
            colors[1] = Graphics.boxColor(Palette.flash);
            colors[2] = Graphics.boxColor(Palette.warning);
            RenderUtils.drawSparkles(scope, bossCenter, impactTime / 650.0F, seed, CollectionsKt.listOf(colors), 18, 1.6F * pixel, 1.0F);
        }
        TextStyle titleStyle = this.titleStyle;
        // Floating damage number above the boss
        if (0L <= impactTime && impactTime < 1001L) {
            float progress = impactTime / 1000.0F;
            // The text is "-damage", or "COUP FINAL -damage" in the accent colour when
            // finishingBlow is set.
            TextLayoutResult damageText = Texts.measure(textMeasurer, (state.finishingBlow ? "COUP FINAL -" : "-") + state.lastDamage,
                    Texts.copy(titleStyle, state.finishingBlow ? Palette.accent : Palette.highlight, 0L, null, null, 16777214));
            float textX = Geometry.getX(bossCenter) - (int) (Texts.getSize(damageText) >> 32) / 2;
            // The number rises 40 dp over one second and sways ±4 px.
            long textPos = OffsetKt.Offset((float) Math.sin(progress * 6) * 4 + textX, bossY - Graphics.toPx(scope, 4) - Graphics.toPx(scope, 40) * progress);
            long shadowColor = Palette.shadow;
            long shadowPos = Geometry.plus(textPos, OffsetKt.Offset(pixel, pixel));
            // The alpha falls as 1 - p², so the text stays mostly opaque at first and fades faster
            // near the end; the shadow, offset one pixel down-right, is drawn first.
            float alpha = 1 - progress * progress;
            Texts.drawText(scope, damageText, shadowColor, shadowPos, alpha, 240);
            Texts.drawText(scope, damageText, 0L, textPos, alpha, 242);
        }
        // Boss projectile flying towards the hero
        if (120L <= sinceAttack && sinceAttack < 380L) {
            // The flight takes 260 ms; five squares lag by 0.07 of the progress each, and a small
            // flash square marks the head.
            float progress = (sinceAttack - 120) / 260.0F;
            long head = RenderUtils.lerpOffset(bossCenter, heroHand, progress);
            for (int i = 0; i < 5; i++) {
                float index = i;
                long position = RenderUtils.lerpOffset(bossCenter, heroHand, RangesKt.coerceAtLeast(progress - 0.07F * index, 0.0F));
                float size = Graphics.toPx(scope, 2.5F) * (6 - i);
                long color = Graphics.copy(i == 0 ? Palette.accent : ColorKt.Color(4287245282L), 1 - index / 5.0F);
                float x = Geometry.getX(position);
                float half = size / 2;
                Graphics.drawRect(scope, color, OffsetKt.Offset(x - half, Geometry.getY(position) - half), SizeKt.Size(size, size), 120);
            }
            Graphics.drawRect(scope, Palette.flash, OffsetKt.Offset(Geometry.getX(head) - pixel, Geometry.getY(head) - pixel), SizeKt.Size(border, border), 120);
        }
        if (0L <= sinceHurt && sinceHurt < 551L) {
            float hurtTime = sinceHurt;
            float progress = hurtTime / 550.0F;
            // The seed is offset from the attack timestamp, so the hurt sparkles do not copy the
            // hit sparkles' pattern.
            RenderUtils.drawSparkles(scope, heroHand, progress, (int) state.lastBossAttackTime + 7,
                    CollectionsKt.listOf(new Color[]{Graphics.boxColor(Palette.hurt()), Graphics.boxColor(Palette.spark()), Graphics.boxColor(Palette.glow())}), 14, pixel * 1.4F, 1.0F);
            float rise = hurtTime / 900.0F;
            // The "-1" heart text rises 40 dp over 900 ms and fades with 1 - rise, clamped to [0,
            // 1].
            Texts.drawText(scope, Texts.measure(textMeasurer, "-1 \u2665", Texts.copy(titleStyle, Palette.hurt(), LevelScreen.toSpUnit(13), null, null, 16777212)), 0L,
                    OffsetKt.Offset(heroX, heroY - Graphics.toPx(scope, 14) - Graphics.toPx(scope, 40) * rise), RangesKt.coerceIn(1 - rise, 0.0F, 1.0F), 242);
            // Fading frame around the screen while the hero is hurt
            float vignetteAlpha = 0.35F * (1 - progress);
            float edge = Graphics.toPx(scope, 10);
            Graphics.drawRect(scope, Graphics.copy(Palette.hurt(), vignetteAlpha), 0L, SizeKt.Size(width, edge), 120);
            Graphics.drawRect(scope, Graphics.copy(Palette.hurt(), vignetteAlpha), OffsetKt.Offset(0.0F, height - edge), SizeKt.Size(width, edge), 120);
            Graphics.drawRect(scope, Graphics.copy(Palette.hurt(), vignetteAlpha), 0L, SizeKt.Size(edge, height), 120);
            Graphics.drawRect(scope, Graphics.copy(Palette.hurt(), vignetteAlpha), OffsetKt.Offset(width - edge, 0.0F), SizeKt.Size(edge, height), 120);
        }
        // Victory burst once the boss is defeated
        if (defeated && sinceFinish < 1600L) {
            if (sinceFinish < 120L) {
                // For the first 120 ms after the finish the whole canvas is washed with glow, and
                // its alpha falls from 0.7 to 0.
                Graphics.drawRect(scope, Graphics.copy(Palette.glow(), (1 - sinceFinish / 120.0F) * 0.7F), 0L, Graphics.getSize(scope), 120);
            }
            for (int ring = 0; ring < 3; ring++) {
                // Three rings start 160 ms apart, and each grows to a radius of bossSize over 700
                // ms. For example, ring 1 at sinceFinish 510 has progress 0.5 and radius
                // bossSize/2.
                float ringProgress = (sinceFinish - ring * 160) / 700.0F;
                if (0.0F <= ringProgress && ringProgress <= 1.0F) {
                    float radius = ringProgress * bossSize;
                    for (int dot = 0; dot < 24; dot++) {
                        // 24 dots are spaced 15° apart around each ring.
                        double angle = dot * 2 * 3.141592653589793 / 24;
                        float alpha = 1 - ringProgress;
                        // The dots shrink from border + pixel down to pixel as the ring fades.
                        float size = border * alpha + pixel;
                        long color = Graphics.copy(Graphics.unboxColor((Color) CollectionsKt.listOf(new Color[]{Graphics.boxColor(Palette.burst()), Graphics.boxColor(Palette.warning),
                                Graphics.boxColor(Palette.glow())}).get(ring)), alpha);
                        float centerX = Geometry.getX(bossCenter);
                        double distance = radius;
                        double cos = Math.cos(angle);
                        float half = size / 2;
                        Graphics.drawRect(scope, color,
                                OffsetKt.Offset(centerX + (float) (cos * distance) - half, Geometry.getY(bossCenter) + (float) (Math.sin(angle) * distance) - half),
                                SizeKt.Size(size, size), 120);
                    }
                }
            }
            // The fixed seed 99 gives 36 sparkles spread over the 1600 ms burst.
            RenderUtils.drawSparkles(scope, bossCenter, sinceFinish / 1600.0F, 99,
                    CollectionsKt.listOf(new Color[]{Graphics.boxColor(Palette.burst()), Graphics.boxColor(Palette.labelColor), Graphics.boxColor(Palette.spark()), Graphics.boxColor(Palette.sparkle)}), 36, border,
                    1.8F);
        }
        return Unit.INSTANCE;
    }
}
