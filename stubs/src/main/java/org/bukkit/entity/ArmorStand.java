// Stand-in for the Bukkit server API (stubs/), not the real thing: only what this plug-in calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.EulerAngle;

/** A new stand: no arms, baseplate, gravity, visible, normal size, every pose 0,0,0, no equipment. */
public class ArmorStand extends Entity {
	private boolean arms, small, collidable = true;
	private boolean basePlate = true, gravity = true, visible = true;
	/**
	 * Every pose starts at zero here, while a stand spawned by the game starts with its arms and
	 * legs slightly angled (left arm -10,0,-10 degrees, right arm -15,0,10, left leg -1,0,-1,
	 * right leg 1,0,1).
	 */
	private EulerAngle head = EulerAngle.ZERO, body = EulerAngle.ZERO, rightArm = EulerAngle.ZERO,
			leftArm = EulerAngle.ZERO, rightLeg = EulerAngle.ZERO, leftLeg = EulerAngle.ZERO;
	private ItemStack helmet, chestplate, leggings, boots, itemInHand;

	public ArmorStand(Location location) {
		super(location);
	}

	public boolean hasArms() {
		return arms;
	}

	public void setArms(boolean arms) {
		this.arms = arms;
	}

	public boolean hasBasePlate() {
		return basePlate;
	}

	public void setBasePlate(boolean basePlate) {
		this.basePlate = basePlate;
	}

	public boolean hasGravity() {
		return gravity;
	}

	public void setGravity(boolean gravity) {
		this.gravity = gravity;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isSmall() {
		return small;
	}

	public void setSmall(boolean small) {
		this.small = small;
	}

	public boolean isCollidable() {
		return collidable;
	}

	public void setCollidable(boolean collidable) {
		this.collidable = collidable;
	}

	public EulerAngle getHeadPose() {
		return head;
	}

	public void setHeadPose(EulerAngle pose) {
		head = pose;
	}

	public EulerAngle getBodyPose() {
		return body;
	}

	public void setBodyPose(EulerAngle pose) {
		body = pose;
	}

	public EulerAngle getRightArmPose() {
		return rightArm;
	}

	public void setRightArmPose(EulerAngle pose) {
		rightArm = pose;
	}

	public EulerAngle getLeftArmPose() {
		return leftArm;
	}

	public void setLeftArmPose(EulerAngle pose) {
		leftArm = pose;
	}

	public EulerAngle getRightLegPose() {
		return rightLeg;
	}

	public void setRightLegPose(EulerAngle pose) {
		rightLeg = pose;
	}

	public EulerAngle getLeftLegPose() {
		return leftLeg;
	}

	public void setLeftLegPose(EulerAngle pose) {
		leftLeg = pose;
	}

	public ItemStack getHelmet() {
		return helmet;
	}

	public void setHelmet(ItemStack item) {
		helmet = item;
	}

	public ItemStack getChestplate() {
		return chestplate;
	}

	public void setChestplate(ItemStack item) {
		chestplate = item;
	}

	public ItemStack getLeggings() {
		return leggings;
	}

	public void setLeggings(ItemStack item) {
		leggings = item;
	}

	public ItemStack getBoots() {
		return boots;
	}

	public void setBoots(ItemStack item) {
		boots = item;
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void setItemInHand(ItemStack item) {
		itemInHand = item;
	}
}
