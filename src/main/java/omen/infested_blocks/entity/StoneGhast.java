/*
 * Implements a ghast variant that hides as an infested block, floats with a short,
 * collision-checked stride, and shoots fireballs at nearby players. It keeps a stone type as a
 * synced integer ordinal and saves it with the entity. When it takes damage from an entity or from
 * one other source, the hurt handler signals a wake-up goal created during goal registration.
 * After a short delay, that goal scans nearby blocks nearest first, turns infested blocks into new
 * ghasts, and may stop after each one. The float goal chooses destinations, the move control steps
 * toward them, the look goal turns the body, and the fireball goal runs a tick-based charge and
 * cooldown.
 */
package omen.infested_blocks.entity;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import omen.infested_blocks.GhastSpawner;
import omen.infested_blocks.blocks.ModBlocks;

public class StoneGhast extends Ghast {
    /**
     * Holds the ordinal of a `GhastSpawner.StoneType`; its default of 0 is registered in
     * `m_8097_`, and the value is converted by `setStoneType` and `getStoneType`.
     */
    private static final EntityDataAccessor<Integer> STONE_TYPE = SynchedEntityData.m_135353_(StoneGhast.class, EntityDataSerializers.f_135028_);
    /**
     * Assigned during goal registration and read by `m_6469_`, which checks it for null before
     * signalling the goal.
     */
    private StoneGhastWakeUpFriendsGoal friendsGoal;
    public int initialChargeTime = 20;

    public StoneGhast(EntityType<? extends StoneGhast> entityType, Level level) {
        super(entityType, level);
        // Replaces the inherited move control with the stepped one defined below.
        this.f_21342_ = new StoneGhastMoveControl(this);
    }

    @Override
    protected void m_8099_() {
        this.friendsGoal = new StoneGhastWakeUpFriendsGoal(this);
        this.f_21345_.m_148096_();
        this.f_21345_.m_25352_(3, this.friendsGoal);
        this.f_21345_.m_25352_(5, new StoneGhastShootFireballGoal(this));
        this.f_21345_.m_25352_(6, new StoneGhastRandomFloatAroundGoal(this));
        this.f_21345_.m_25352_(7, new StoneGhastLookGoal(this));
        // Targets only players, and the predicate skips players who are in creative or spectator
        // mode.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false,
                (living) -> living instanceof Player player && (!player.m_7500_() && !player.m_5833_())));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(STONE_TYPE, 0);
    }

    public void setStoneType(GhastSpawner.StoneType stoneType) {
        // Stores the enum ordinal, so reordering `StoneType` constants changes the meaning of
        // synced and saved values.
        this.f_19804_.m_135381_(STONE_TYPE, stoneType.ordinal());
    }

    public GhastSpawner.StoneType getStoneType() {
        // The stored integer must be a valid ordinal because it indexes `values()` directly.
        return GhastSpawner.StoneType.values()[this.f_19804_.m_135370_(STONE_TYPE)];
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("StoneType", this.f_19804_.m_135370_(STONE_TYPE));
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // A tag without `StoneType` reads as 0, so entities saved before this field existed load
        // as the first enum constant.
        this.f_19804_.m_135381_(STONE_TYPE, tag.m_128451_("StoneType"));
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // Uses a fixed 1 by 1 box for every pose, with an eye height of 0.9 set just below.
        return EntityDimensions.m_20395_(1.0F, 1.0F);
    }

    @Override
    protected float m_6431_(Pose poseIn, EntityDimensions sizeIn) {
        return 0.9F;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Immune to explosions and fire
        if (source.m_19372_()) {
            return false;
        }
        if (source.m_19384_()) {
            return false;
        }
        // Only damage caused by an entity, or the single named source, starts the friend search;
        // other damage is passed straight to the parent.
        if (source instanceof EntityDamageSource || source == DamageSource.f_19319_) {
            // Wake up surrounding stone ghasts
            if (this.friendsGoal != null) {
                friendsGoal.notifyHurt();
            }
        }
        return super.m_6469_(source, amount);
    }

    static class StoneGhastWakeUpFriendsGoal extends Goal {
        private final StoneGhast ghast;
        private int lookForFriends;
        private BlockPos lookFrom;

        public StoneGhastWakeUpFriendsGoal(StoneGhast ghast) {
            this.ghast = ghast;
        }

        public void notifyHurt() {
            // Starts a countdown only if none is pending, so repeated hits during the delay
            // neither restart it nor move the scan origin.
            if (this.lookForFriends == 0) {
                this.lookForFriends = this.m_183277_(20);
                this.lookFrom = this.ghast.m_20183_();
            }
        }

        @Override
        public boolean m_8036_() {
            return this.lookForFriends > 0;
        }

        @Override
        public void m_8037_() {
            --this.lookForFriends;
            // The scan runs once, on the tick when the countdown reaches zero, centred on the
            // position recorded at the first hit.
            if (this.lookForFriends <= 0) {
                Level level = this.ghast.f_19853_;
                RandomSource random = this.ghast.m_217043_();
                BlockPos ghastPos = this.lookFrom != null ? this.lookFrom : this.ghast.m_20183_();
                // The step `(i <= 0 ? 1 : 0) - i` visits 0, 1, -1, 2, -2, … 5, -5 and stops at 6,
                // so offsets are tried nearest first; here `i` covers ±5 on Y, and `j` and `k`
                // cover ±10 on X and Z.
                for (int i = 0; i <= 5 && i >= -5; i = (i <= 0 ? 1 : 0) - i) {
                    for (int j = 0; j <= 10 && j >= -10; j = (j <= 0 ? 1 : 0) - j) {
                        for (int k = 0; k <= 10 && k >= -10; k = (k <= 0 ? 1 : 0) - k) {
                            BlockPos blockpos = ghastPos.m_7918_(j, i, k);
                            BlockState blockState = level.m_8055_(blockpos);
                            Block block = blockState.m_60734_();
                            GhastSpawner.StoneType stoneType = getStoneTypeForBlock(block);
                            if (stoneType != null) {
                                if (level instanceof ServerLevel serverLevel) {
                                    // Sets the block to air's default state with flag 3, which
                                    // notifies neighbours and clients, and then spawns a ghast of
                                    // the matching type at that spot.
                                    level.m_7731_(blockpos, Blocks.f_50016_.m_49966_(), 3);
                                    GhastSpawner.spawnStoneGhast(serverLevel, blockpos, null, stoneType);
                                }
                                // After each infested block is found, a coin flip may end the
                                // scan, so each wake-up frees at least one ghast but usually only
                                // a few.
                                if (random.m_188499_()) {
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Returns null for every block other than the seven infested ones, and the scan skips
         * those blocks.
         */
        private static GhastSpawner.StoneType getStoneTypeForBlock(Block block) {
            if (block == ModBlocks.GHAST_STONE.get()) {
                return GhastSpawner.StoneType.DEFAULT;
            } else if (block == ModBlocks.GHAST_DEEPSLATE.get()) {
                return GhastSpawner.StoneType.DEEPSLATE;
            } else if (block == ModBlocks.GHAST_ANDESITE.get()) {
                return GhastSpawner.StoneType.ANDESITE;
            } else if (block == ModBlocks.GHAST_DIORITE.get()) {
                return GhastSpawner.StoneType.DIORITE;
            } else if (block == ModBlocks.GHAST_GRANITE.get()) {
                return GhastSpawner.StoneType.GRANITE;
            } else if (block == ModBlocks.GHAST_CALCITE.get()) {
                return GhastSpawner.StoneType.CALCITE;
            } else if (block == ModBlocks.GHAST_GRAVEL.get()) {
                return GhastSpawner.StoneType.GRAVEL;
            }
            return null;
        }
    }

    static class StoneGhastMoveControl extends MoveControl {
        private final StoneGhast ghast;
        private int floatDuration;

        public StoneGhastMoveControl(StoneGhast ghast) {
            super(ghast);
            this.ghast = ghast;
        }

        @Override
        public void m_8126_() {
            if (this.f_24981_ == MoveControl.Operation.MOVE_TO) {
                // The post-decrement plus a reset of 2 to 6 means a push happens about every 2 to
                // 6 ticks; for example, at -1 with a random result of 3 the counter becomes 2,
                // then counts down to 0 and fires again on the third tick.
                if (this.floatDuration-- <= 0) {
                    this.floatDuration += this.ghast.m_217043_().m_188503_(5) + 2;
                    Vec3 vec3 = new Vec3(this.f_24975_ - this.ghast.m_20185_(), this.f_24976_ - this.ghast.m_20186_(), this.f_24977_ - this.ghast.m_20189_());
                    double distance = vec3.m_82553_();
                    vec3 = vec3.m_82541_();
                    // Rounds the distance up to whole steps and, if the path is clear, adds 0.1 of
                    // the unit direction to the current velocity instead of setting it.
                    if (this.canReach(vec3, Mth.m_14165_(distance))) {
                        this.ghast.m_20256_(this.ghast.m_20184_().m_82549_(vec3.m_82490_(0.1D)));
                    } else {
                        // A blocked path drops the move to WAIT, so the float goal will choose a
                        // new destination.
                        this.f_24981_ = MoveControl.Operation.WAIT;
                    }
                }
            }
        }

        /**
         * Slides the bounding box one direction length at a time for `range - 1` steps and fails
         * at the first collision; for a distance of 4.2, `range` is 5, so offsets 1 through 4 are
         * checked.
         */
        private boolean canReach(Vec3 vec, int range) {
            AABB box = this.ghast.m_20191_();
            for (int i = 1; i < range; ++i) {
                box = box.m_82383_(vec);
                if (!this.ghast.f_19853_.m_45756_(this.ghast, box)) {
                    return false;
                }
            }
            return true;
        }
    }

    static class StoneGhastRandomFloatAroundGoal extends Goal {
        private final StoneGhast ghast;

        public StoneGhastRandomFloatAroundGoal(StoneGhast ghast) {
            this.ghast = ghast;
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
        }

        @Override
        public boolean m_8036_() {
            MoveControl moveControl = this.ghast.m_21566_();
            // With no wanted position the goal starts immediately; otherwise it compares squared
            // distances, restarting when the ghast is within 1 block of the target or more than 60
            // blocks away.
            if (!moveControl.m_24995_()) {
                return true;
            }
            double x = moveControl.m_25000_() - this.ghast.m_20185_();
            double y = moveControl.m_25001_() - this.ghast.m_20186_();
            double z = moveControl.m_25002_() - this.ghast.m_20189_();
            double d = x * x + y * y + z * z;
            return d < 1.0D || d > 3600.0D;
        }

        @Override
        public boolean m_8045_() {
            // Never continues, so each activation only sets one destination and ends.
            return false;
        }

        @Override
        public void m_8056_() {
            RandomSource random = this.ghast.m_217043_();
            // Each axis is offset by a uniform value in the range -16 to +16 from the current
            // position.
            double x = this.ghast.m_20185_() + (random.m_188501_() * 2.0F - 1.0F) * 16.0F;
            double y = this.ghast.m_20186_() + (random.m_188501_() * 2.0F - 1.0F) * 16.0F;
            double z = this.ghast.m_20189_() + (random.m_188501_() * 2.0F - 1.0F) * 16.0F;
            this.ghast.m_21566_().m_6849_(x, y, z, 1.0D);
        }
    }

    static class StoneGhastLookGoal extends Goal {
        private final StoneGhast ghast;

        public StoneGhastLookGoal(StoneGhast ghast) {
            this.ghast = ghast;
            this.m_7021_(EnumSet.of(Goal.Flag.LOOK));
        }

        @Override
        public boolean m_8036_() {
            return true;
        }

        @Override
        public void m_8037_() {
            if (this.ghast.m_5448_() == null) {
                Vec3 vec3 = this.ghast.m_20184_();
                // With no target, the ghast faces its direction of travel; the body yaw is copied
                // so the body turns with the head.
                this.ghast.m_146922_(-((float)Mth.m_14136_(vec3.f_82479_, vec3.f_82481_)) * (180F / (float)Math.PI));
                this.ghast.f_20883_ = this.ghast.m_146908_();
            } else {
                LivingEntity livingEntity = this.ghast.m_5448_();
                double maxRange = 64.0D;
                // Compares squared distances, so a target is tracked only when it is within 64
                // blocks (4096 squared).
                if (livingEntity.m_20280_(this.ghast) < maxRange * maxRange) {
                    double dx = livingEntity.m_20185_() - this.ghast.m_20185_();
                    double dz = livingEntity.m_20189_() - this.ghast.m_20189_();
                    this.ghast.m_146922_(-((float)Mth.m_14136_(dx, dz)) * (180F / (float)Math.PI));
                    this.ghast.f_20883_ = this.ghast.m_146908_();
                }
            }
        }
    }

    static class StoneGhastShootFireballGoal extends Goal {
        private final StoneGhast ghast;
        public int chargeTime;

        public StoneGhastShootFireballGoal(StoneGhast ghast) {
            this.ghast = ghast;
        }

        @Override
        public boolean m_8036_() {
            return this.ghast.m_5448_() != null;
        }

        @Override
        public void m_8056_() {
            this.chargeTime = 0;
        }

        @Override
        public void m_8041_() {
            // Clears the charging flag, which otherwise stays as last set at the end of `m_8037_`.
            this.ghast.m_32758_(false);
        }

        @Override
        public boolean m_183429_() {
            // Returns true so the goal ticks every game tick; the 10- and 20-tick thresholds
            // depend on this.
            return true;
        }

        @Override
        public void m_8037_() {
            LivingEntity target = this.ghast.m_5448_();
            if (target != null) {
                double maxRange = 64.0D;
                // Charging advances only while the target is within 64 blocks and in line of
                // sight.
                if (this.ghast.m_20280_(target) < maxRange * maxRange && this.ghast.m_142582_(target)) {
                    Level level = this.ghast.f_19853_;
                    ++this.chargeTime;
                    // At tick 10, level event 1015 plays as a warning unless the ghast is silent.
                    if (this.chargeTime == 10 && !this.ghast.m_20067_()) {
                        level.m_5898_(null, 1015, this.ghast.m_20183_(), 0);
                    }

                    if (this.chargeTime == 20) {
                        Vec3 viewVector = this.ghast.m_20252_(1.0F);
                        double offset = 0.5D;
                        double x = this.ghast.m_20185_() + viewVector.f_82479_ * offset;
                        // The fireball starts half a block ahead of the ghast along its view
                        // direction, horizontally, and 0.9 below its eye height, then aims at the
                        // target's eye.
                        double y = this.ghast.m_20188_() - 0.9D;
                        double z = this.ghast.m_20189_() + viewVector.f_82481_ * offset;
                        double dx = target.m_20185_() - x;
                        double dy = target.m_20188_() - y;
                        double dz = target.m_20189_() - z;

                        if (!this.ghast.m_20067_()) {
                            level.m_5898_(null, 1016, this.ghast.m_20183_(), 0);
                        }

                        LargeFireball fireball = new LargeFireball(level, this.ghast, dx, dy, dz, this.ghast.m_32751_());
                        fireball.m_6034_(x, y, z);
                        level.m_7967_(fireball);

                        // Resetting to -40 puts 60 in-range ticks between shots: 40 to climb back
                        // to 0 and then 20 to fire.
                        this.chargeTime = -40;
                    }
                } else if (this.chargeTime > 0) {
                    --this.chargeTime;
                }

                // The charging flag is true only for charge values 11 to 20, that is, after the
                // warning.
                this.ghast.m_32758_(this.chargeTime > 10);
            }
        }
    }
}
