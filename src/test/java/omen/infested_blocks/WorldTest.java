/*
 * Drives the mod in worlds ticked step by step: players breaking infested blocks, the stone
 * ghast's targeting and its warn-and-fire cycle, how its fireballs and incoming damage are
 * handled, and how hurting it wakes nearby infested blocks. Each test builds its own world with a
 * stone floor, adds players, ghasts or fireballs through the helpers, ticks, then inspects blocks,
 * entities and recorded level events.
 */
package omen.infested_blocks;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.RegistryObject;

import omen.infested_blocks.blocks.ModBlocks;
import omen.infested_blocks.config.GhastStoneConfig;
import omen.infested_blocks.entity.StoneGhast;
import omen.infested_blocks.init.ModEntities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class WorldTest {
    /**
     * One above the floor at y 0, so breaking it leaves air over solid ground.
     */
    private static final BlockPos POS = new BlockPos(0, 1, 0);

    @BeforeAll
    static void load() throws Exception {
        Files.deleteIfExists(Path.of("config", "omens_infested_blocks-common.toml"));
        ModLoader.load(false);
    }

    private static ServerLevel world() {
        ServerLevel level = new ServerLevel();
        // A 41 x 41 floor at y 0 spanning -20 to 20 on x and z; nothing lies beyond it.
        for (int x = -20; x <= 20; x++) {
            for (int z = -20; z <= 20; z++) {
                level.m_7731_(new BlockPos(x, 0, z), Blocks.f_50069_.m_49966_(), 3);
            }
        }
        return level;
    }

    private static Player player(Level level, double x, double z, boolean silk) {
        ItemStack pickaxe = new ItemStack(new Item(new Item.Properties()));
        if (silk) {
            // With silk, the enchantment goes straight into the stack's map at level 1.
            pickaxe.enchantments.put(Enchantments.f_44985_, 1);
        }
        Player player = new Player(level, pickaxe);
        player.m_6034_(x, 1.0D, z);
        level.m_7967_(player);
        return player;
    }

    private static StoneGhast summon(Level level, double x, double y, double z) {
        StoneGhast ghast = ModEntities.STONE_GHAST.get().m_20615_(level);
        ghast.m_6034_(x, y, z);
        level.m_7967_(ghast);
        return ghast;
    }

    private static List<StoneGhast> ghasts(Level level) {
        return level.entities.stream().filter(StoneGhast.class::isInstance).map(StoneGhast.class::cast).toList();
    }

    private static void tick(Level level, int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }

    private static float yawTowards(double dx, double dz) {
        // atan2(dx, dz) negated in degrees, so +z is 0 and +x is -90; dx 6, dz 3 gives about
        // -63.43.
        return (float) -Math.toDegrees(Math.atan2(dx, dz));
    }

    @Test
    void breakingAnInfestedBlockSpawnsItsGhastFacingAndTargetingThePlayer() {
        for (RegistryObject<Block> block : ModBlocks.BLOCKS.getEntries()) {
            ServerLevel level = world();
            level.m_7731_(POS, block.get().m_49966_(), 3);
            // From the block centre (0.5, 0.5) this player is offset by 6 and 3, the figures
            // passed to yawTowards below.
            Player player = player(level, 6.5D, 3.5D, false);
            // The break counts as cancelled, yet the block must still end up as air with exactly
            // one ghast in its place.
            assertTrue(player.breakBlock(POS).isCanceled());
            assertSame(Blocks.f_50016_, level.m_8055_(POS).m_60734_());
            assertEquals(1, ghasts(level).size());
            StoneGhast ghast = ghasts(level).get(0);
            // ghast_stone maps to DEFAULT; any other suffix, uppercased, names the constant, e.g.
            // ghast_deepslate gives DEEPSLATE.
            String stone = block.getId().path().substring("ghast_".length()).toUpperCase(Locale.ROOT);
            assertEquals(stone.equals("STONE") ? GhastSpawner.StoneType.DEFAULT : GhastSpawner.StoneType.valueOf(stone), ghast.getStoneType());
            StoneGhast loaded = ModEntities.STONE_GHAST.get().m_20615_(level);
            // The tag produced by the spawned ghast is fed to a fresh one, and the stone type must
            // carry over.
            loaded.m_20258_(ghast.m_20240_(new CompoundTag()));
            assertEquals(ghast.getStoneType(), loaded.getStoneType());
            // Expected at the block's centre on x and z, 0.09 above its base at y 1.
            assertEquals(List.of(0.5D, 1.09D, 0.5D), List.of(ghast.m_20185_(), ghast.m_20186_(), ghast.m_20189_()));
            float yaw = yawTowards(6.0D, 3.0D);
            for (float rotation : new float[] {ghast.m_146908_(), ghast.f_20883_, ghast.f_20885_}) {
                assertEquals(yaw, rotation, 1.0E-3F);
            }
            assertSame(player, ghast.m_5448_());
        }
    }

    private static void assertLeftToTheHost(Level level, Block block, boolean silk) {
        level.m_7731_(POS, block.m_49966_(), 3);
        Player player = player(level, 6.5D, 3.5D, silk);
        // Left to the normal break: not cancelled, block gone, no ghast spawned.
        assertFalse(player.breakBlock(POS).isCanceled());
        assertSame(Blocks.f_50016_, level.m_8055_(POS).m_60734_());
        assertTrue(ghasts(level).isEmpty());
    }

    @Test
    void silkTouchBreaksVanillaBlocksAndClientLevelsAreLeftToTheHost() {
        // Silk breaks an infested block plainly, an ordinary block spawns nothing, and a Level
        // built with true must be left alone too.
        assertLeftToTheHost(world(), ModBlocks.GHAST_DEEPSLATE.get(), true);
        assertLeftToTheHost(world(), Blocks.f_50069_, false);
        assertLeftToTheHost(new Level(true), ModBlocks.GHAST_STONE.get(), false);
    }

    private static Player breakWithPlayerInSight(ServerLevel level, Block block) {
        level.m_7731_(POS, block.m_49966_(), 3);
        // Stands at x 8.5, so its column is x 8, z 3, the one the wall in
        // noChargeWithoutLineOfSight seals.
        Player player = player(level, 8.5D, 3.5D, false);
        player.breakBlock(POS);
        return player;
    }

    @Test
    void stoneGhastWarnsShootsAndWaitsBetweenShotsFacingASurvivalPlayerInSight() {
        ServerLevel level = world();
        Player player = breakWithPlayerInSight(level, ModBlocks.GHAST_ANDESITE.get());
        StoneGhast ghast = ghasts(level).get(0);
        List<Integer> warnings = new ArrayList<>();
        List<Integer> shots = new ArrayList<>();
        for (int tick = 1; tick <= 80; tick++) {
            // Yaw is taken before the tick and checked after it, so the ghast must turn to the
            // player within that tick.
            float yaw = yawTowards(player.m_20185_() - ghast.m_20185_(), player.m_20189_() - ghast.m_20189_());
            // Remembers the list size so only events added by this tick are read.
            int seen = level.levelEvents.size();
            level.tick();
            assertEquals(yaw, ghast.m_146908_(), 1.0E-3F);
            // Event 1015 counts as a warning and any other as a shot.
            for (int event : level.levelEvents.subList(seen, level.levelEvents.size())) {
                (event == 1015 ? warnings : shots).add(tick);
            }
        }
        // Warning at 10, shot at 20, then 50 ticks until the next warning at 70 and shot at 80.
        assertEquals(List.of(10, 70), warnings);
        assertEquals(List.of(20, 80), shots);
        // Some LargeFireball whose m_37282_() is this ghast must remain in the level.
        assertTrue(level.entities.stream().anyMatch(e -> e instanceof LargeFireball fireball && fireball.m_37282_() == ghast));
    }

    @Test
    void noChargeWithoutLineOfSight() {
        ServerLevel level = world();
        Player player = breakWithPlayerInSight(level, ModBlocks.GHAST_STONE.get());
        for (int x = 7; x <= 9; x++) {
            for (int y = 0; y <= 3; y++) {
                for (int z = 2; z <= 4; z++) {
                    // Solid blocks fill x 7 to 9, z 2 to 4, y 0 to 3 except the player's own cells
                    // at y 1 and 2, sealing the player in.
                    if (x != 8 || z != 3 || y == 0 || y == 3) {
                        level.m_7731_(new BlockPos(x, y, z), Blocks.f_50069_.m_49966_(), 3);
                    }
                }
            }
        }
        // 40 ticks passes the 10 and 20 tick marks, yet no event may appear while the target stays
        // set.
        tick(level, 40);
        assertSame(player, ghasts(level).get(0).m_5448_());
        assertTrue(level.levelEvents.isEmpty());
    }

    @Test
    void creativeAndSpectatorPlayersAreNotTargetedWhileTheGhastFloatsFacingItsMotion() {
        ServerLevel level = world();
        StoneGhast ghast = summon(level, 0.5D, 3.0D, 0.5D);
        Player player = player(level, 6.5D, 3.5D, false);
        for (GameType mode : List.of(GameType.CREATIVE, GameType.SPECTATOR)) {
            player.gameMode = mode;
            for (int tick = 0; tick < 30; tick++) {
                // Motion is read before the tick, so the yaw must match the heading the ghast
                // carried into that tick.
                Vec3 motion = ghast.m_20184_();
                level.tick();
                assertEquals(yawTowards(motion.f_82479_, motion.f_82481_), ghast.m_146908_(), 1.0E-3F);
                assertNull(ghast.m_5448_());
            }
        }
        // After 60 ticks, offset by minus the summon point (0.5, 3, 0.5), the length must exceed
        // 0.5, so the ghast has floated off meanwhile.
        assertTrue(ghast.m_20182_().m_82549_(new Vec3(-0.5D, -3.0D, -0.5D)).m_82553_() > 0.5D);
        assertTrue(level.levelEvents.isEmpty());
        player.gameMode = GameType.SURVIVAL;
        // Back in survival, one tick is enough for the ghast to pick the player as target.
        level.tick();
        assertSame(player, ghast.m_5448_());
    }

    private static void dropFireball(Level level, LivingEntity owner) {
        // Aimed straight down from (0.5, 3.5, 0.5) toward the floor; within 10 ticks it must have
        // left the level.
        LargeFireball fireball = new LargeFireball(level, owner, 0.0D, -1.0D, 0.0D, 1);
        fireball.m_6034_(0.5D, 3.5D, 0.5D);
        level.m_7967_(fireball);
        tick(level, 10);
        assertFalse(level.entities.contains(fireball));
    }

    private static int blocksBrokenByFireball(LivingEntity owner) {
        ServerLevel level = world();
        dropFireball(level, owner);
        // Counts non-solid floor cells in the 7 x 7 square around the impact, at most 49.
        int broken = 0;
        for (int x = -3; x <= 3; x++) {
            for (int z = -3; z <= 3; z++) {
                broken += level.isSolid(new BlockPos(x, 0, z)) ? 0 : 1;
            }
        }
        return broken;
    }

    @Test
    void stoneGhastFireballsBreakBlocksOnlyWhenTheConfigAllowsIt() {
        ServerLevel owners = new ServerLevel();
        StoneGhast stoneGhast = ModEntities.STONE_GHAST.get().m_20615_(owners);
        // By default a stone ghast's fireball breaks nothing, while a vanilla ghast's or an
        // ownerless one still does.
        assertEquals(0, blocksBrokenByFireball(stoneGhast));
        assertTrue(blocksBrokenByFireball(EntityType.GHAST.m_20615_(owners)) > 0);
        assertTrue(blocksBrokenByFireball(null) > 0);
        GhastStoneConfig.COMMON.modGhastFireballGriefing.set(true);
        // The finally restores the default so later tests see griefing off again.
        try {
            assertTrue(blocksBrokenByFireball(stoneGhast) > 0);
        } finally {
            GhastStoneConfig.COMMON.modGhastFireballGriefing.set(false);
        }
    }

    @Test
    void stoneGhastTakesNoExplosionOrFireDamage() {
        ServerLevel level = world();
        // Ghast and player both stand one block from the impact at (0.5, 0.5): the player loses
        // health, the ghast keeps all 10.
        StoneGhast ghast = summon(level, 1.5D, 1.0D, 0.5D);
        Player player = player(level, -0.5D, 0.5D, false);
        dropFireball(level, null);
        assertTrue(player.getHealth() < 20.0F);
        assertEquals(10.0F, ghast.getHealth());
        // A source built with (false, true) is refused too: m_6469_ gives false and health stays
        // 10.
        assertFalse(ghast.m_6469_(new DamageSource(false, true), 4.0F));
        assertEquals(10.0F, ghast.getHealth());
    }

    @Test
    void hurtByAnEntityOrMagicTheGhastWakesTheInfestedBlocksAroundIt() {
        // near touches the ghast's block; outside, at x 11, is about 10.5 blocks away and must
        // never change.
        BlockPos near = new BlockPos(0, 2, 1);
        BlockPos outside = new BlockPos(11, 2, 0);
        Player attacker = player(new ServerLevel(), 0.0D, 0.0D, false);
        DamageSource fall = new DamageSource(false, false);
        for (DamageSource source : List.of(DamageSource.f_19319_, new EntityDamageSource("player", attacker), fall)) {
            // Only the plain source built with (false, false) must leave the blocks asleep.
            boolean wakes = source != fall;
            ServerLevel level = world();
            StoneGhast ghast = summon(level, 0.5D, 2.0D, 0.5D);
            level.m_7731_(near, ModBlocks.GHAST_DEEPSLATE.get().m_49966_(), 3);
            level.m_7731_(outside, ModBlocks.GHAST_CALCITE.get().m_49966_(), 3);
            assertTrue(ghast.m_6469_(source, 1.0F));
            assertEquals(9.0F, ghast.getHealth());
            level.tick();
            // One tick later the block is still there, so waking does not happen at once.
            assertSame(ModBlocks.GHAST_DEEPSLATE.get(), level.m_8055_(near).m_60734_());
            tick(level, 25);
            // By 26 ticks after the hit, a waking source has turned the near block into air and a
            // deepslate ghast.
            assertSame(wakes ? Blocks.f_50016_ : ModBlocks.GHAST_DEEPSLATE.get(), level.m_8055_(near).m_60734_());
            assertEquals(wakes, ghasts(level).stream().anyMatch(g -> g.getStoneType() == GhastSpawner.StoneType.DEEPSLATE));
            assertSame(ModBlocks.GHAST_CALCITE.get(), level.m_8055_(outside).m_60734_());
        }
    }
}
