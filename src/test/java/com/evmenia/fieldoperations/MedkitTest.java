/*
 * Drives the trauma medkit as the server player, starting each test at 10 health with the kit in
 * the main hand. It checks the 60-tick treatment, the 6 health it restores, the 200-tick cooldown
 * that follows and the use it spends. It also checks refusal at full health and on cooldown, the
 * case where no use is spent, and that the third treatment breaks the kit.
 */
package com.evmenia.fieldoperations;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.StandInGame;

class MedkitTest {
    private StandInGame game;
    private ServerPlayer player;

    @BeforeEach
    void load() throws Exception {
        game = StandInGame.load("Dev");
        player = game.serverPlayer;
        // Ten of twenty health leaves room for the full 6-point heal.
        player.setHealth(10.0F);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(FieldOperations.TRAUMA_MEDKIT.get()));
    }

    private void ticks(int count) {
        for (int tick = 0; tick < count; tick++) {
            game.tick();
        }
    }

    private InteractionResult use() {
        return game.rightClick(player, InteractionHand.MAIN_HAND).result();
    }

    private ItemStack medkit() {
        return player.m_21120_(InteractionHand.MAIN_HAND);
    }

    @Test
    void treatmentHealsSixAfterSixtyTicksThenCoolsDownAndSpendsAUse() {
        // The click answers CONSUME and starts using the item. Healing waits until the use ends.
        assertEquals(InteractionResult.CONSUME, use());
        assertTrue(player.m_6117_());
        // After 59 ticks health is still 10. The 60th tick brings it to 16, ends the use and adds
        // one point of damage.
        ticks(59);
        assertEquals(10.0F, player.m_21223_());
        ticks(1);
        assertEquals(16.0F, player.m_21223_());
        assertFalse(player.m_6117_());
        assertEquals(1, medkit().getDamageValue());
        // The cooldown is still active 199 ticks after the treatment and gone at 200.
        ticks(199);
        assertTrue(player.m_36335_().m_41519_(FieldOperations.TRAUMA_MEDKIT.get()));
        ticks(1);
        assertFalse(player.m_36335_().m_41519_(FieldOperations.TRAUMA_MEDKIT.get()));
    }

    @Test
    void refusedAtFullHealthAndOnCooldownFreeInCreativeAndBrokenByTheThirdUse() {
        player.setHealth(20.0F);
        // At full health the click fails and no use starts.
        assertEquals(InteractionResult.FAIL, use());
        assertFalse(player.m_6117_());

        player.setHealth(10.0F);
        player.m_36335_().m_41524_(FieldOperations.TRAUMA_MEDKIT.get(), 5);
        assertEquals(InteractionResult.FAIL, use());
        assertFalse(player.m_6117_());
        // Five ticks clear the five-tick cooldown before the next step.
        ticks(5);

        // With this flag set, the case the test name calls creative, the treatment still heals to
        // 16 but adds no damage.
        player.m_150110_().f_35937_ = true;
        use();
        ticks(60 + 200);
        assertEquals(16.0F, player.m_21223_());
        assertEquals(0, medkit().getDamageValue());

        player.m_150110_().f_35937_ = false;
        // Each pass drops health to 1 and waits the full 260 ticks. The kit is present before each
        // of the three treatments and empty after the third, so it lasts three uses.
        for (int treatment = 1; treatment <= 3; treatment++) {
            assertFalse(medkit().m_41619_(), "before treatment " + treatment);
            player.setHealth(1.0F);
            use();
            ticks(60 + 200);
        }
        assertTrue(medkit().m_41619_());
    }
}
