package toa.overlay;

import com.openosrs.client.util.WeaponMap;
import com.openosrs.client.util.WeaponStyle;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.toa.SquireTOA;
import gg.normetro.toa.TOAConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import net.runelite.api.ItemContainer;
import net.runelite.api.Prayer;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.packets.WidgetPackets;
import net.unethicalite.api.widgets.Prayers;
import net.unethicalite.api.widgets.Widgets;
import net.unethicalite.client.Static;

import static java.util.Objects.isNull;
import static java.util.Objects.nonNull;

public abstract class PrayerFlickTask extends Task
{
	public static final int IDLE_POSE_ANIMATION = 5538;
	protected final SquireTOA plugin;
	private static String[] styleActions;
	protected final TOAConfig config;

	static
	{
		styleActions = new String[3];
		styleActions[0] = decryptDes("", "");
		styleActions[1] = decryptXor("", "");
		styleActions[2] = decryptDes("", "");
	}

	public PrayerFlickTask(SquireTOA plugin, TOAConfig config)
	{
		this.plugin = plugin;
		this.config = config;
	}

	public abstract int getRegionId();

	public abstract boolean isBusy();

	public abstract List<Prayer> getTargetPrayers();

	public boolean shouldResetPrayers()
	{
		return isBusy();
	}

	/**
	 * Deactivates every prayer that is currently enabled.
	 */
	private static void clickEnabledPrayers()
	{
		for (Prayer prayer : Prayer.values())
		{
			if (Prayers.isEnabled(prayer))
			{
				Widget widget = Widgets.get(prayer.getWidgetInfo());
				if (nonNull(widget))
				{
					WidgetPackets.widgetFirstOption(widget);
				}
			}
		}
	}

	public boolean run()
	{
		if (!inMapRegion() || getFlickMode() == FlickMode.NONE || !isBusy())
		{
			return false;
		}

		// Safe exit check
		if (Players.getLocal().getPoseAnimation() == IDLE_POSE_ANIMATION || Prayers.getPoints() == 0)
		{
			clickEnabledPrayers();
			return false;
		}

		final List<Prayer> prayers = getTargetPrayers();
		if (shouldResetPrayers())
		{
			for (final Prayer prayer : Prayer.values())
			{
				if (!prayers.contains(prayer))
				{
					if (Prayers.isEnabled(prayer))
					{
						final Widget widget = Widgets.get(prayer.getWidgetInfo());
						if (nonNull(widget))
						{
							WidgetPackets.widgetFirstOption(widget);
						}
					}
				}
			}
		}
		else
		{
			clickEnabledPrayers();
			return false;
		}

		if (getFlickMode() == FlickMode.FLICK)
		{
			if (activatePrayers(prayers, false))
			{
				sleep(1);
			}
			activatePrayers(prayers, true);
		}
		else
		{
			for (final Prayer prayer : prayers)
			{
				if (!Prayers.isEnabled(prayer))
				{
					Prayers.toggle(prayer);
				}
			}
		}
		return true;
	}

	public abstract FlickMode getFlickMode();

	public boolean activatePrayers(List<Prayer> prayers, boolean turnOn)
	{
		boolean prayersDisabled = false;
		for (final Prayer prayer : prayers)
		{
			if (!Prayers.isEnabled(prayer) && !turnOn)
			{
				if (!Prayers.isEnabled(prayer))
				{
					prayersDisabled = true;
				}
				continue;
			}

			final Widget widget = Widgets.get(prayer.getWidgetInfo());
			if (nonNull(widget))
			{
				WidgetPackets.widgetFirstOption(widget);
			}
		}
		return prayersDisabled;
	}

	public Prayer getAttackStylePrayer()
	{
		final ItemContainer equipment = Static.getClient().getItemContainer(InventoryID.EQUIPMENT);
		if (isNull(equipment))
		{
			return config.meleePrayer().getPrayer();
		}

		final Item weapon = equipment.getItem(EquipmentInventorySlot.WEAPON.getSlotIdx());
		if (nonNull(weapon))
		{
			WeaponStyle style = WeaponMap.StyleMap.getOrDefault(weapon.getId(), WeaponStyle.MELEE);

			switch (style)
			{
				case MELEE:
					return config.meleePrayer().getPrayer();
				case RANGE:
					return config.rangePrayer().getPrayer();
				case MAGIC:
					return config.magePrayer().getPrayer();
				default:
					break;
			}
		}

		final Widget attackStyleButton = Widgets.get(Combat.getAttackStyle().getWidgetInfo());

		if (nonNull(attackStyleButton))
		{
			final String[] actions = attackStyleButton.getActions();
			if (nonNull(actions) && actions.length == 1)
			{
				final String action = actions[0];
				// Match the button's action against the decoded style names
				int styleIndex = -1;
				switch (action.hashCode())
				{
					case -2145894367:
						if (action.equals(styleActions[2]))
						{
							styleIndex = 2;
						}
						break;
					case -2067063020:
						if (action.equals(styleActions[1]))
						{
							styleIndex = 1;
						}
						break;
					case 78729436:
						if (action.equals(styleActions[0]))
						{
							styleIndex = 0;
						}
						break;
					default:
						break;
				}

				switch (styleIndex)
				{
					case 0:
						return config.rangePrayer().getPrayer();
					case 1:
					case 2:
						return config.magePrayer().getPrayer();
					default:
						break;
				}
			}
		}

		return config.meleePrayer().getPrayer();
	}


	private boolean inMapRegion()
	{
		for (int regionId : Static.getClient().getMapRegions())
		{
			if (regionId == getRegionId())
			{
				return true;
			}
		}
		return false;
	}


	private static String decryptDes(String source, String password) {
		try {
			byte[] key = Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), 8);
			SecretKeySpec secretKey = new SecretKeySpec(key, "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(source.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}
	private static String decryptXor(String base64, String password) {
		base64 = new String(Base64.getDecoder().decode(base64.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder output = new StringBuilder();
		char[] base64Array = base64.toCharArray();
		int passwordIndex = 0;
		for (char c : base64Array) {
			output.append((char) (c ^ password.toCharArray()[passwordIndex % password.toCharArray().length]));
			passwordIndex++;
		}
		return String.valueOf(output);
	}
	private boolean containsValue(int[] array, int value) {
		for (int index : array) {
			if (index == value) {
				return true;
			}
		}
		return false;
	}
}
