// Stand-in for the host (Minecraft and Forge), not rebuilt here.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final EntityType<?> type;
    public final Level f_19853_;
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    private final RandomSource random = new RandomSource();
    private Vec3 position = new Vec3(0, 0, 0);
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private float yRot;
    public boolean removed;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.f_19853_ = level;
        m_8097_();
    }

    protected void m_8097_() {
    }

    /**
     * Only the subclass hook runs in this stub, while Minecraft's save and load also write and
     * read position, motion and other base fields.
     */
    public CompoundTag m_20240_(CompoundTag tag) {
        m_7380_(tag);
        return tag;
    }

    public void m_20258_(CompoundTag tag) {
        m_7378_(tag);
    }

    protected void m_7380_(CompoundTag tag) {
    }

    protected void m_7378_(CompoundTag tag) {
    }

    public void tick() {
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public void m_6034_(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    public Vec3 m_20182_() {
        return position;
    }

    public double m_20185_() {
        return position.f_82479_;
    }

    public double m_20186_() {
        return position.f_82480_;
    }

    public double m_20189_() {
        return position.f_82481_;
    }

    public double m_20188_() {
        return m_20186_() + m_6431_(Pose.STANDING, m_6972_(Pose.STANDING));
    }

    public BlockPos m_20183_() {
        return new BlockPos(m_20185_(), m_20186_(), m_20189_());
    }

    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    public float m_146908_() {
        return yRot;
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public AABB m_20191_() {
        EntityDimensions size = m_6972_(Pose.STANDING);
        double half = size.width() / 2.0D;
        return new AABB(m_20185_() - half, m_20186_(), m_20189_() - half, m_20185_() + half, m_20186_() + size.height(), m_20189_() + half);
    }

    /**
     * Pitch and partialTicks are ignored in this stub, so the vector is always horizontal, unlike
     * Minecraft, which uses both rotations.
     */
    public Vec3 m_20252_(float partialTicks) {
        double yaw = Math.toRadians(yRot);
        return new Vec3(-Math.sin(yaw), 0, Math.cos(yaw));
    }

    public double m_20280_(Entity other) {
        double dx = m_20185_() - other.m_20185_(), dy = m_20186_() - other.m_20186_(), dz = m_20189_() - other.m_20189_();
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * Always false in this stub, whereas Minecraft reads the silent flag from synced data.
     */
    public boolean m_20067_() {
        return false;
    }

    public RandomSource m_217043_() {
        return random;
    }

    public EntityDimensions m_6972_(Pose pose) {
        return type.dimensions;
    }

    protected float m_6431_(Pose pose, EntityDimensions size) {
        return size.height() * 0.85F;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }
}
