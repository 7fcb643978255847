package app.quiz;

import androidx.compose.runtime.MutableIntState;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.compose.KotlinText;
import app.level.LevelScreen;
import app.render.RenderUtils;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ChallengeCanvas implements Function1 {
    public final BossFight state;
    public final s0.H_2 textMeasurer;
    public final s0.J_2 textStyle;
    public final String label;
    public final s0.J_2 titleStyle;

    public ChallengeCanvas(BossFight state, s0.H_2 textMeasurer, s0.J_2 textStyle, String label, s0.J_2 titleStyle) {
        this.state = state;
        this.textMeasurer = textMeasurer;
        this.textStyle = textStyle;
        this.label = label;
        this.titleStyle = titleStyle;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        W.d_2 scope = (W.d_2) obj;
        Intrinsics.checkNotNullParameter(scope, "$this$Canvas");
        BossFight state = this.state;
        long now = state.clock.getLongValue();
        float width = T.f_2.d(scope.e());
        float height = T.f_2.b(scope.e());
        float pixel = scope.L(3);
        // Twinkling stars
        for (int i = 0; i < 40; i++) {
            // At any moment every seventh star is bright. The bright set shifts by one star every
            // 300 ms. Stars stay in the top 60% of the height.
            float alpha = (int) ((now / 300 + i) % 7) == 0 ? 0.9F : 0.35F;
            W.d_2.Q(scope, U.r_2.b(Palette.star, alpha), b0.c_2.h(RenderUtils.noiseAt(i, 1, 0) * width, RenderUtils.noiseAt(i, 2, 0) * height * 0.6F),
                    b0.c_2.j(pixel, pixel), 120);
        }
        float groundTop = height - scope.L(40);
        W.d_2.Q(scope, U.r_2.b(Palette.shadow, 0.6F), b0.c_2.h(0.0F, groundTop), b0.c_2.j(width, height - groundTop), 120);
        float tile = scope.L(12);
        float time = now;
        float tileStep = 2 * tile;
        // Scrolling ground tiles
        float tileX = -(time / 40.0F % tileStep);
        Creature boss = state.boss;
        while (tileX < width) {
            Object tileColor = boss.colors.get('B');
            Intrinsics.checkNotNull(tileColor);
            W.d_2.Q(scope, U.r_2.b(((U.r_2) tileColor).a_3, 0.5F), b0.c_2.h(tileX, groundTop), b0.c_2.j(tile, pixel), 120);
            tileX += tileStep;
        }
        float barX = scope.L(12);
        float barY = scope.L(22);
        float barWidth = width - scope.L(24);
        float barHeight = scope.L(12);
        String bossName = boss.name;
        long namePos = b0.c_2.h(barX, scope.L(6));
        long alertColor = Palette.alert;
        s0.J_2 textStyle = this.textStyle;
        s0.J_2 nameStyle = s0.J_2.a(textStyle, alertColor, 0L, null, null, 16777214);
        s0.H_2 textMeasurer = this.textMeasurer;
        KotlinText.drawText(scope, textMeasurer, bossName, namePos, nameStyle);
        MutableIntState bossHp = state.bossHp;
        StringBuilder builder = new StringBuilder("PV ").append(bossHp.getIntValue()).append("/");
        int startHp = state.maxHp;
        s0.F_2 hpText = s0.H_2.a(textMeasurer, builder.append(startHp).toString(), textStyle);
        // The upper 32 bits of c serve as the text width, which right-aligns the HP label with the
        // bar's end.
        KotlinText.drawText(scope, hpText, 0L, b0.c_2.h(barX + barWidth - (int) (hpText.c >> 32), scope.L(6)), 0.0F, 250);
        // The hit lands 200 ms after lastHitTime, when the hero's projectile, which flies for 200
        // ms, reaches the boss. Until then the bar holds previousBossHp.
        long impactTime = now - state.lastHitTime - 200L;
        float hitProgress = impactTime < 0L ? 0.0F : b0.c_2.u(impactTime / 500.0F, 1.0F);
        // Cubic ease-out: hitProgress 0.5 gives eased 0.875, so most of the drop shows early.
        float eased = 1 - (float) Math.pow(1 - hitProgress, 3);
        float shownHp = impactTime < 0L && now >= state.lastHitTime ? state.previousBossHp : state.previousBossHp + (bossHp.getIntValue() - state.previousBossHp) * eased;
        // The lost part of the HP bar drains a little later than the bar itself
        float trailHp;
        if (impactTime < 700L) {
            int previousHp = state.previousBossHp;
            float lostHp = previousHp - bossHp.getIntValue();
            long trailDelay = impactTime - 300;
            // The trail starts 300 ms after impact and drains over 400 ms. Example: previousHp 10,
            // current 6, impactTime 500 gives a 200 ms delay, half the loss, so the trail is at 8.
            // From 700 ms on it equals the current HP.
            trailHp = previousHp - b0.c_2.u((trailDelay < 0L ? 0L : trailDelay) / 400.0F, 1.0F) * lostHp;
        } else {
            trailHp = bossHp.getIntValue();
        }
        long flashColor = Palette.flash;
        long frameOffset = b0.c_2.h(barX - pixel, barY - pixel);
        float border = 2 * pixel;
        long frameSize = b0.c_2.j(barWidth + border, barHeight + border);
        W.d_2.Q(scope, flashColor, frameOffset, frameSize, 120);
        W.d_2.Q(scope, Palette.shadow, b0.c_2.h(barX, barY), b0.c_2.j(barWidth, barHeight), 120);
        ScaledFloatMapper toBarWidth = new ScaledFloatMapper(state, barWidth);
        // The trail is drawn under the live bar at the larger of the two values, so only the part
        // just lost shows in the flash color.
        W.d_2.Q(scope, U.r_2.b(flashColor, 0.8F), b0.c_2.h(barX, barY),
                b0.c_2.j(((Number) toBarWidth.invoke(Math.max(trailHp, shownHp))).floatValue(), barHeight), 120);
        // Colors by the share of startHp that remains: above 50% alert, above 25% warning,
        // otherwise highlight.
        W.d_2.Q(scope, shownHp / startHp > 0.5F ? alertColor : shownHp / startHp > 0.25F ? Palette.warning : Palette.highlight, b0.c_2.h(barX, barY),
                b0.c_2.j(((Number) toBarWidth.invoke(shownHp)).floatValue(), barHeight), 120);
        for (float tickX = scope.L(8) + barX; tickX < ((Number) toBarWidth.invoke(shownHp)).floatValue() + barX; tickX = scope.L(8) + tickX) {
            W.d_2.Q(scope, U.r_2.b(Palette.shadow, 0.35F), b0.c_2.h(tickX, barY), b0.c_2.j(pixel / 2, barHeight), 120);
        }
        W.d_2.Q(scope, U.r_2.b(U.r_2.c, 0.35F), b0.c_2.h(barX, barY), b0.c_2.j(((Number) toBarWidth.invoke(shownHp)).floatValue(), pixel), 120);
        float bossPixel = scope.L(7);
        float bossSize = 16 * bossPixel;
        long sinceHit = now - state.lastHitTime;
        long sinceAttack = now - state.lastBossAttackTime;
        long sinceFinish = now - state.finishTime;
        float bob = (float) Math.sin(time / 260.0F);
        float bobOffset = scope.L(5) * bob;
        float bossHalf = bossSize / 2;
        float bossX = 0.64F * width - bossHalf;
        float bossY = scope.L(44) + bobOffset;
        // The shake lasts the first 260 ms after impact and shrinks linearly to 0 at 260.
        if (0L <= impactTime && impactTime < 261L) {
            float hitTime = impactTime;
            float shake = (float) Math.sin(hitTime / 14.0F);
            bossX += (1 - hitTime / 260.0F) * (scope.L(9) * shake);
        }
        // The lunge moves the boss toward the hero and back along half a sine over 300 ms.
        if (0L <= sinceAttack && sinceAttack < 301L) {
            float lunge = (float) Math.sin(sinceAttack / 300.0F * 3.1415927F);
            bossX -= scope.L(18) * lunge;
        }
        boolean defeated = bossHp.getIntValue() <= 0 && sinceFinish >= 0L;
        float fade;
        if (defeated) {
            // fade reaches 1 at 1100 ms and 1.4 at 1540 ms. The shadow is gone at 1, and the
            // sprite stops being drawn at 1.4.
            fade = b0.c_2.w(sinceFinish / 1100.0F, 0.0F, 1.4F);
        } else {
            fade = 0.0F;
        }
        boolean bossFlash;
        // The boss flashes for the first 140 ms after impact, and on alternate 70 ms slots during
        // the first 600 ms of defeat.
        if ((0L > impactTime || impactTime >= 141L) && (!defeated || sinceFinish >= 600L || sinceFinish / 70 % 2 != 0L)) {
            bossFlash = false;
        } else {
            bossFlash = true;
        }
        // True for one 100 ms slot out of every 34, i.e. once every 3.4 s.
        boolean blink = now / 100 % 34 == 0L;
        if (fade < 1.4F) {
            W.d_2.Q(scope, U.r_2.b(Palette.shadow, (1 - b0.c_2.u(fade, 1.0F)) * 0.4F), b0.c_2.h(bossPixel * 2 + bossX, groundTop - scope.L(6)),
                    b0.c_2.j(bossSize - 4 * bossPixel, scope.L(6) - bobOffset / 3), 120);
            List sprite = boss.pixels;
            Map colors = boss.colors;
            U.r_2 tint;
            if (bossFlash) {
                tint = new U.r_2(Palette.flash);
            } else {
                tint = null;
            }
            RenderUtils.drawTextChars(scope, sprite, colors, bossX, bossY, bossPixel, tint, fade, blink, 256);
        }
        long bossCenter = b0.c_2.h(bossX + bossHalf, bossY + bossHalf);
        float heroPixel = scope.L(5);
        float heroBaseX = scope.L(22);
        float heroY = scope.L(2) + (groundTop - 11 * heroPixel);
        // The boss projectile lands 380 ms after the attack starts, because it flies from 120 to
        // 380 ms. The hurt effects are timed from that moment.
        long sinceHurt = sinceAttack - 380L;
        float heroX = (0L <= sinceHit && sinceHit < 181L ? (float) Math.sin(sinceHit / 180.0F * 3.1415927F) * scope.L(14) : 0.0F) + heroBaseX
                - (0L <= sinceHurt && sinceHurt < 201L ? (1 - sinceHurt / 200.0F) * scope.L(10) : 0.0F);
        MutableIntState playerHp = state.playerHp;
        boolean heroDown = playerHp.getIntValue() == 0 && sinceHurt > 300L;
        U.r_2 heroTint;
        // The hurt tint flashes on even 60 ms slots for 320 ms and takes precedence over the muted
        // tint of a downed hero.
        if (0L <= sinceHurt && sinceHurt < 321L && sinceHurt / 60 % 2 == 0L) {
            heroTint = new U.r_2(Palette.alert);
        } else if (heroDown) {
            heroTint = new U.r_2(Palette.muted);
        } else {
            heroTint = null;
        }
        List heroSprite = PixelArtSprites.heroSprite;
        Map heroColors = PixelArtSprites.colorMap;
        RenderUtils.drawTextChars(scope, heroSprite, heroColors, heroX, heroY + (heroDown ? 2 * heroPixel : 0.0F), heroPixel, heroTint, 0.0F, false, 448);
        Locale locale = Locale.ROOT;
        // Locale.ROOT keeps the uppercase label the same on every device locale.
        String upperCase = this.label.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        KotlinText.drawText(scope, textMeasurer, StringsKt.take(upperCase, 12), b0.c_2.h(heroBaseX - scope.L(6), height - scope.L(16)),
                s0.J_2.a(textStyle, Palette.labelColor, 0L, null, null, 16777214));
        float heartPixel = scope.L(2);
        float heartsX = heroBaseX + 12 * heroPixel;
        for (int heart = 0; heart < state.playerMaxHp; heart++) {
            boolean full = heart < playerHp.getIntValue();
            // The heart at index playerHp is the one just lost. It shakes and rises for 500 ms and
            // flashes during the first 250 ms.
            boolean losing = heart == playerHp.getIntValue() && 0L <= sinceHurt && sinceHurt < 501L;
            float shake;
            if (losing) {
                shake = (float) Math.sin(sinceHurt / 20.0F) * scope.L(3);
            } else {
                shake = 0.0F;
            }
            List heartSprite = PixelArtSprites.heartSprite;
            Map heartColors;
            if (full) {
                heartColors = PixelArtSprites.colorMap;
            } else {
                U.r_2 emptyColor = new U.r_2(Palette.muted);
                Character key = 'R';
                // Empty hearts redraw the 'R' cells of the heart sprite in the muted color.
                heartColors = MapsKt.mapOf(new Pair(key, emptyColor));
            }
            float x = heart * 9 * heartPixel + heartsX + shake;
            float y = height - scope.L(34) - (losing ? sinceHurt / 25.0F : 0.0F);
            U.r_2 tint;
            if (losing && sinceHurt < 250L) {
                tint = new U.r_2(Palette.flash);
            } else {
                tint = null;
            }
            RenderUtils.drawTextChars(scope, heartSprite, heartColors, x, y, heartPixel, tint, 0.0F, false, 448);
        }
        long heroHand = b0.c_2.h(8 * heroPixel + heroX, heroPixel * 4 + heroY);
        // Projectile thrown by the hero towards the boss
        if (0L <= sinceHit && sinceHit < 200L) {
            float throwProgress = sinceHit / 200.0F;
            for (int i = 0; i < 6; i++) {
                float index = i;
                // Each trailing dot lags 0.06 of the flight behind the one before it. sin(t·π)
                // lifts the path by up to 30 units at mid-flight.
                float t = b0.c_2.t(throwProgress - 0.06F * index, 0.0F);
                long position = RenderUtils.lerpOffset(heroHand, bossCenter, t);
                float size = (5 - i) * scope.L(2);
                long color = i == 0 ? Palette.flash : U.r_2.b(Palette.highlight, 1 - index / 6.0F);
                float x = T.c_2.d(position);
                float half = size / 2;
                float y = T.c_2.e(position) - half;
                float arc = (float) Math.sin(t * 3.1415927F);
                W.d_2.Q(scope, color, b0.c_2.h(x - half, y - scope.L(30) * arc), b0.c_2.j(size, size), 120);
            }
        }
        if (0L <= impactTime && impactTime < 651L) {
            // The seed comes from the hit time, so one hit keeps the same sparkle pattern on every
            // frame.
            int seed = (int) state.lastHitTime;
            U.r_2[] colors = new U.r_2[3];
            colors[0] = new U.r_2(Palette.highlight);
            colors[1] = new U.r_2(Palette.flash);
            colors[2] = new U.r_2(Palette.warning);
            RenderUtils.drawSparkles(scope, bossCenter, impactTime / 650.0F, seed, CollectionsKt.listOf(colors), 18, 1.6F * pixel, 1.0F);
        }
        s0.J_2 titleStyle = this.titleStyle;
        // Floating damage number above the boss
        if (0L <= impactTime && impactTime < 1001L) {
            float progress = impactTime / 1000.0F;
            // A correct hit prefixes "COUP FINAL". The number is centered over the boss, rises 40
            // units over 1 s and fades as 1 − progress².
            s0.F_2 damageText = s0.H_2.a(textMeasurer, (state.finishingBlow ? "COUP FINAL -" : "-") + state.lastDamage,
                    s0.J_2.a(titleStyle, state.finishingBlow ? Palette.accent : Palette.highlight, 0L, null, null, 16777214));
            float textX = T.c_2.d(bossCenter) - (int) (damageText.c >> 32) / 2;
            long textPos = b0.c_2.h((float) Math.sin(progress * 6) * 4 + textX, bossY - scope.L(4) - scope.L(40) * progress);
            long shadowColor = Palette.shadow;
            long shadowPos = T.c_2.h(textPos, b0.c_2.h(pixel, pixel));
            float alpha = 1 - progress * progress;
            // The shadow is drawn first, one pixel down and right, so the text sits above it.
            KotlinText.drawText(scope, damageText, shadowColor, shadowPos, alpha, 240);
            KotlinText.drawText(scope, damageText, 0L, textPos, alpha, 242);
        }
        // Boss projectile flying towards the hero
        if (120L <= sinceAttack && sinceAttack < 380L) {
            // The flight runs from 120 to 380 ms after the attack: 260 ms, with 5 dots each
            // lagging 0.07.
            float progress = (sinceAttack - 120) / 260.0F;
            long head = RenderUtils.lerpOffset(bossCenter, heroHand, progress);
            for (int i = 0; i < 5; i++) {
                float index = i;
                long position = RenderUtils.lerpOffset(bossCenter, heroHand, b0.c_2.t(progress - 0.07F * index, 0.0F));
                float size = scope.L(2.5F) * (6 - i);
                long color = U.r_2.b(i == 0 ? Palette.accent : U.F_2.c(4287245282L), 1 - index / 5.0F);
                float x = T.c_2.d(position);
                float half = size / 2;
                W.d_2.Q(scope, color, b0.c_2.h(x - half, T.c_2.e(position) - half), b0.c_2.j(size, size), 120);
            }
            W.d_2.Q(scope, Palette.flash, b0.c_2.h(T.c_2.d(head) - pixel, T.c_2.e(head) - pixel), b0.c_2.j(border, border), 120);
        }
        if (0L <= sinceHurt && sinceHurt < 551L) {
            float hurtTime = sinceHurt;
            float progress = hurtTime / 550.0F;
            // Adding 7 to the seed keeps this burst different from the hit sparkles.
            RenderUtils.drawSparkles(scope, heroHand, progress, (int) state.lastBossAttackTime + 7,
                    CollectionsKt.listOf(new U.r_2[]{U.r_2.a(Palette.hurt()), U.r_2.a(Palette.spark()), U.r_2.a(Palette.glow())}), 14, pixel * 1.4F, 1.0F);
            float rise = hurtTime / 900.0F;
            KotlinText.drawText(scope, s0.H_2.a(textMeasurer, "-1 \u2665", s0.J_2.a(titleStyle, Palette.hurt(), LevelScreen.toSpUnit(13), null, null, 16777212)), 0L,
                    b0.c_2.h(heroX, heroY - scope.L(14) - scope.L(40) * rise), b0.c_2.w(1 - rise, 0.0F, 1.0F), 242);
            // Fading frame around the screen while the hero is hurt
            float vignetteAlpha = 0.35F * (1 - progress);
            float edge = scope.L(10);
            W.d_2.Q(scope, U.r_2.b(Palette.hurt(), vignetteAlpha), 0L, b0.c_2.j(width, edge), 120);
            W.d_2.Q(scope, U.r_2.b(Palette.hurt(), vignetteAlpha), b0.c_2.h(0.0F, height - edge), b0.c_2.j(width, edge), 120);
            W.d_2.Q(scope, U.r_2.b(Palette.hurt(), vignetteAlpha), 0L, b0.c_2.j(edge, height), 120);
            W.d_2.Q(scope, U.r_2.b(Palette.hurt(), vignetteAlpha), b0.c_2.h(width - edge, 0.0F), b0.c_2.j(edge, height), 120);
        }
        // Victory burst once the boss is defeated
        if (defeated && sinceFinish < 1600L) {
            if (sinceFinish < 120L) {
                // A full-screen glow at 0.7 alpha fades out over the first 120 ms of the defeat.
                W.d_2.Q(scope, U.r_2.b(Palette.glow(), (1 - sinceFinish / 120.0F) * 0.7F), 0L, scope.e(), 120);
            }
            for (int ring = 0; ring < 3; ring++) {
                // The three rings start 160 ms apart and each grows to bossSize over 700 ms. Each
                // ring has 24 dots, 15° apart.
                float ringProgress = (sinceFinish - ring * 160) / 700.0F;
                if (0.0F <= ringProgress && ringProgress <= 1.0F) {
                    float radius = ringProgress * bossSize;
                    for (int dot = 0; dot < 24; dot++) {
                        double angle = dot * 2 * 3.141592653589793 / 24;
                        float alpha = 1 - ringProgress;
                        float size = border * alpha + pixel;
                        long color = U.r_2.b(((U.r_2) CollectionsKt.listOf(new U.r_2[]{U.r_2.a(Palette.burst()), U.r_2.a(Palette.warning),
                                U.r_2.a(Palette.glow())}).get(ring)).a_3, alpha);
                        float centerX = T.c_2.d(bossCenter);
                        double distance = radius;
                        double cos = Math.cos(angle);
                        float half = size / 2;
                        W.d_2.Q(scope, color,
                                b0.c_2.h(centerX + (float) (cos * distance) - half, T.c_2.e(bossCenter) + (float) (Math.sin(angle) * distance) - half),
                                b0.c_2.j(size, size), 120);
                    }
                }
            }
            // A fixed seed of 99 gives the victory sparkles the same pattern on every frame and
            // every defeat, spread over 1.6 s.
            RenderUtils.drawSparkles(scope, bossCenter, sinceFinish / 1600.0F, 99,
                    CollectionsKt.listOf(new U.r_2[]{U.r_2.a(Palette.burst()), U.r_2.a(Palette.labelColor), U.r_2.a(Palette.spark()), U.r_2.a(Palette.sparkle)}), 36, border,
                    1.8F);
        }
        return Unit.INSTANCE;
    }
}
