package gg.normetro.toa;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;
import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;

import toa.overlay.FlickMode;

/**
 * Settings of {@link SquireTOA}: gear setups, special attack energy (in percent) needed for each
 * special setup, prayer modes and overlay switches.
 */
@ConfigGroup(TOAConfig.GROUP)
public interface TOAConfig extends Config {
	String GROUP = "squiretoa";

	@ConfigItem(keyName = "meleePrayer", name = "Melee prayer")
	default OffensivePrayer meleePrayer() {
		return OffensivePrayer.PIETY;
	}

	@ConfigItem(keyName = "rangePrayer", name = "Range prayer")
	default OffensivePrayer rangePrayer() {
		return OffensivePrayer.RIGOUR;
	}

	@ConfigItem(keyName = "magePrayer", name = "Mage prayer")
	default OffensivePrayer magePrayer() {
		return OffensivePrayer.AUGURY;
	}

	@ConfigItem(keyName = "gearSwapDelay", name = "Gear swap delay (ms)")
	default int gearSwapDelay() {
		return 0;
	}

	@ConfigItem(keyName = "barrage", name = "Barrage gear")
	default ConfigStorageBox<EquipmentSetup> barrage() {
		return new ConfigStorageBox<>();
	}

	@ConfigItem(keyName = "autoBloodSpells", name = "Auto blood spells")
	default boolean autoBloodSpells() {
		return false;
	}

	@ConfigItem(keyName = "prayModeZebak", name = "Zebak prayers")
	default FlickMode prayModeZebak() {
		return FlickMode.NONE;
	}

	@ConfigItem(keyName = "gearSwapZebak", name = "Zebak gear")
	default ConfigStorageBox<EquipmentSetup> gearSwapZebak() {
		return new ConfigStorageBox<>();
	}

	@ConfigItem(keyName = "specGearZebak", name = "Zebak special gear")
	default ConfigStorageBox<EquipmentSetup> specGearZebak() {
		return new ConfigStorageBox<>();
	}

	@ConfigItem(keyName = "specGearZebakReq", name = "Zebak special energy")
	default int specGearZebakReq() {
		return 50;
	}

	@ConfigItem(keyName = "gearSwapCrocodile", name = "Crocodile gear")
	default ConfigStorageBox<EquipmentSetup> gearSwapCrocodile() {
		return new ConfigStorageBox<>();
	}

	@ConfigItem(keyName = "prayModeBaboons", name = "Baboon prayers")
	default FlickMode prayModeBaboons() {
		return FlickMode.NONE;
	}

	@ConfigItem(keyName = "mageGearBaboons", name = "Baboon mage gear")
	default ConfigStorageBox<EquipmentSetup> mageGearBaboons() {
		return new ConfigStorageBox<>();
	}

	@ConfigItem(keyName = "meleeGearBaboons", name = "Baboon melee gear")
	default ConfigStorageBox<EquipmentSetup> meleeGearBaboons() {
		return new ConfigStorageBox<>();
	}

	@ConfigItem(keyName = "rangeGearBaboons", name = "Baboon range gear")
	default ConfigStorageBox<EquipmentSetup> rangeGearBaboons() {
		return new ConfigStorageBox<>();
	}

	@ConfigItem(keyName = "prayerFlickAkkha", name = "Akkha prayers")
	default FlickMode prayerFlickAkkha() {
		return FlickMode.NONE;
	}

	@ConfigItem(keyName = "mageGearAkkha", name = "Akkha mage gear")
	default ConfigStorageBox<EquipmentSetup> mageGearAkkha() {
		return new ConfigStorageBox<>();
	}

	@ConfigItem(keyName = "meleeGearAkkha", name = "Akkha melee gear")
	default ConfigStorageBox<EquipmentSetup> meleeGearAkkha() {
		return new ConfigStorageBox<>();
	}

	@ConfigItem(keyName = "rangeGearAkkha", name = "Akkha range gear")
	default ConfigStorageBox<EquipmentSetup> rangeGearAkkha() {
		return new ConfigStorageBox<>();
	}

	@ConfigItem(keyName = "shadowAttackStyle", name = "Akkha shadow gear")
	default ConfigStorageBox<EquipmentSetup> shadowAttackStyle() {
		return new ConfigStorageBox<>();
	}

	@ConfigItem(keyName = "akkhaFinalNormal", name = "Akkha final gear")
	default ConfigStorageBox<EquipmentSetup> akkhaFinalNormal() {
		return new ConfigStorageBox<>();
	}

	@ConfigItem(keyName = "akkhaFinalSpec", name = "Akkha final special gear")
	default ConfigStorageBox<EquipmentSetup> akkhaFinalSpec() {
		return new ConfigStorageBox<>();
	}

	@ConfigItem(keyName = "specGearAkkhaFinalReq", name = "Akkha final special energy")
	default int specGearAkkhaFinalReq() {
		return 50;
	}

	@ConfigItem(keyName = "markSectionOrder", name = "Mark section order")
	default boolean markSectionOrder() {
		return false;
	}

	@ConfigItem(keyName = "prayerModeKephri", name = "Kephri prayers")
	default FlickMode prayerModeKephri() {
		return FlickMode.NONE;
	}

	@ConfigItem(keyName = "kephriGearSwap", name = "Kephri gear")
	default ConfigStorageBox<EquipmentSetup> kephriGearSwap() {
		return new ConfigStorageBox<>();
	}

	@ConfigItem(keyName = "kephriSpecialGear", name = "Kephri special gear")
	default ConfigStorageBox<EquipmentSetup> kephriSpecialGear() {
		return new ConfigStorageBox<>();
	}

	@ConfigItem(keyName = "kephriSpecialReq", name = "Kephri special energy")
	default int kephriSpecialReq() {
		return 50;
	}

	@ConfigItem(keyName = "kephriMager", name = "Kephri mager gear")
	default ConfigStorageBox<EquipmentSetup> kephriMager() {
		return new ConfigStorageBox<>();
	}

	@ConfigItem(keyName = "kephriSwarm", name = "Kephri swarm gear")
	default ConfigStorageBox<EquipmentSetup> kephriSwarm() {
		return new ConfigStorageBox<>();
	}

	@ConfigItem(keyName = "renderKephriFire", name = "Show Kephri fire")
	default boolean renderKephriFire() {
		return false;
	}

	@ConfigItem(keyName = "prayFlickBaba", name = "Ba-Ba prayers")
	default FlickMode prayFlickBaba() {
		return FlickMode.NONE;
	}

	@ConfigItem(keyName = "babaAttackStyle", name = "Ba-Ba gear")
	default ConfigStorageBox<EquipmentSetup> babaAttackStyle() {
		return new ConfigStorageBox<>();
	}

	@ConfigItem(keyName = "babaSpecialStyle", name = "Ba-Ba special gear")
	default ConfigStorageBox<EquipmentSetup> babaSpecialStyle() {
		return new ConfigStorageBox<>();
	}

	@ConfigItem(keyName = "specGearBabaReq", name = "Ba-Ba special energy")
	default int specGearBabaReq() {
		return 50;
	}

	@ConfigItem(keyName = "babaBaboonAttackStyle", name = "Ba-Ba baboon gear")
	default ConfigStorageBox<EquipmentSetup> babaBaboonAttackStyle() {
		return new ConfigStorageBox<>();
	}

	@ConfigItem(keyName = "babaBoulderAttackStyle", name = "Ba-Ba boulder gear")
	default ConfigStorageBox<EquipmentSetup> babaBoulderAttackStyle() {
		return new ConfigStorageBox<>();
	}

	@ConfigItem(keyName = "redirectBoulderClicks", name = "Redirect boulder clicks")
	default boolean redirectBoulderClicks() {
		return false;
	}

	@ConfigItem(keyName = "outlineBrokenBoulders", name = "Outline boulders")
	default boolean outlineBrokenBoulders() {
		return false;
	}

	@ConfigItem(keyName = "outlineMirrors", name = "Outline mirrors")
	default boolean outlineMirrors() {
		return false;
	}

	@ConfigItem(keyName = "showOrbs", name = "Show orbs")
	default boolean showOrbs() {
		return false;
	}

	@ConfigItem(keyName = "prayFlickObelisk", name = "Obelisk prayers")
	default FlickMode prayFlickObelisk() {
		return FlickMode.NONE;
	}

	@ConfigItem(keyName = "obeliskGear", name = "Obelisk gear")
	default ConfigStorageBox<EquipmentSetup> obeliskGear() {
		return new ConfigStorageBox<>();
	}

	@ConfigItem(keyName = "prayFlickWarden", name = "Warden prayers")
	default FlickMode prayFlickWarden() {
		return FlickMode.NONE;
	}

	@ConfigItem(keyName = "mageP2Warden", name = "Warden P2 mage gear")
	default ConfigStorageBox<EquipmentSetup> mageP2Warden() {
		return new ConfigStorageBox<>();
	}

	@ConfigItem(keyName = "rangedP2Warden", name = "Warden P2 range gear")
	default ConfigStorageBox<EquipmentSetup> rangedP2Warden() {
		return new ConfigStorageBox<>();
	}

	@ConfigItem(keyName = "normalCore", name = "Core gear")
	default ConfigStorageBox<EquipmentSetup> normalCore() {
		return new ConfigStorageBox<>();
	}

	@ConfigItem(keyName = "specialCore", name = "Core special gear")
	default ConfigStorageBox<EquipmentSetup> specialCore() {
		return new ConfigStorageBox<>();
	}

	@ConfigItem(keyName = "specGearCore", name = "Core special energy")
	default int specGearCore() {
		return 50;
	}

	@ConfigItem(keyName = "skullsGear", name = "Skulls gear")
	default ConfigStorageBox<EquipmentSetup> skullsGear() {
		return new ConfigStorageBox<>();
	}

	@ConfigItem(keyName = "prayFlickLastWarden", name = "Warden P3 prayers")
	default FlickMode prayFlickLastWarden() {
		return FlickMode.NONE;
	}

	@ConfigItem(keyName = "finalWardenGear", name = "Warden P3 gear")
	default ConfigStorageBox<EquipmentSetup> finalWardenGear() {
		return new ConfigStorageBox<>();
	}

	@ConfigItem(keyName = "finalWardenSpec", name = "Warden P3 special gear")
	default ConfigStorageBox<EquipmentSetup> finalWardenSpec() {
		return new ConfigStorageBox<>();
	}

	@ConfigItem(keyName = "specFinalReq", name = "Warden P3 special energy")
	default int specFinalReq() {
		return 50;
	}
}
