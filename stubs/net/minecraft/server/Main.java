// Stand-in for the host (Minecraft and Forge), not rebuilt here.
package net.minecraft.server;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.fml.ModLoader;

import omen.infested_blocks.blocks.ModBlocks;
import omen.infested_blocks.entity.StoneGhast;

/**
 * Unlike the game's own server Main, which starts a dedicated server, this stub loads the mod and
 * lays a 33 by 33 floor. It then has a player break one named infested block and runs 100 level
 * ticks. It prints the outcome of the break, each new fireball, and any stone ghasts with their
 * target and the player's health.
 */
public class Main {
    public static void main(String[] args) throws Exception {
        String name = args.length > 0 ? args[0] : "ghast_stone";
        boolean silk = List.of(args).contains("silk");
        ModLoader.load(false);
        Block block = ModBlocks.BLOCKS.getEntries().stream().filter(b -> b.getId().path().equals(name)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("No infested block named " + name)).get();
        ServerLevel level = new ServerLevel();
        for (int x = -16; x <= 16; x++) {
            for (int z = -16; z <= 16; z++) {
                level.m_7731_(new BlockPos(x, 0, z), Blocks.f_50069_.m_49966_(), 3);
            }
        }
        BlockPos pos = new BlockPos(0, 1, 0);
        level.m_7731_(pos, block.m_49966_(), 3);
        ItemStack pickaxe = new ItemStack(new Item(new Item.Properties()));
        if (silk) {
            pickaxe.enchantments.put(Enchantments.f_44985_, 1);
        }
        Player player = new Player(level, pickaxe);
        player.m_6034_(6.5D, 1.0D, 3.5D);
        level.m_7967_(player);
        MinecraftForge.EVENT_BUS.addListener((ExplosionEvent.Detonate event) -> System.out.printf("  a fireball explodes and destroys %d blocks %s%n",
                event.getAffectedBlocks().size(), event.getAffectedBlocks()));

        System.out.printf("The player breaks %s at %s with a %s pickaxe%n", name, pos, silk ? "Silk Touch" : "plain");
        boolean canceled = player.breakBlock(pos).isCanceled();
        System.out.printf("Break %s; the block is now %s%n", canceled ? "cancelled by the mod" : "left to the host",
                level.m_8055_(pos).m_60734_() == Blocks.f_50016_ ? "air" : "still there");
        printGhasts(level, player);
        Set<Entity> seen = new HashSet<>();
        for (int tick = 1; tick <= 100; tick++) {
            level.tick();
            for (Entity entity : level.entities) {
                if (entity instanceof LargeFireball fireball && seen.add(fireball)) {
                    System.out.printf("tick %d: the ghast shoots a fireball from %s%n", tick, fireball.m_20183_());
                }
            }
        }
        System.out.println("After 100 ticks (5 seconds):");
        printGhasts(level, player);
        System.out.printf("  player health %.1f of 20%n", player.getHealth());
    }

    private static void printGhasts(ServerLevel level, Player player) {
        List<Entity> ghasts = level.entities.stream().filter(StoneGhast.class::isInstance).toList();
        for (Entity entity : ghasts) {
            StoneGhast ghast = (StoneGhast) entity;
            System.out.printf("  stone ghast %s at (%.2f, %.2f, %.2f), yaw %.1f, target %s%n", ghast.getStoneType(), ghast.m_20185_(), ghast.m_20186_(),
                    ghast.m_20189_(), ghast.m_146908_(), ghast.m_5448_() == player ? "the player" : ghast.m_5448_());
        }
        if (ghasts.isEmpty()) {
            System.out.println("  no stone ghast");
        }
    }
}
