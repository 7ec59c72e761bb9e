package toa.overlay;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.toa.SquireTOA;
import gg.normetro.toa.TOAConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Actor;
import net.runelite.api.ChatMessageType;
import net.runelite.api.Player;
import net.runelite.api.Prayer;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.eventbus.Subscribe;

@TaskDescriptor(
	name = "Handling Warden Prayers",
	register = true
)
public class WardenPrayerTask extends PrayerFlickTask
{

	@Override
	public boolean shouldResetPrayers()
	{
		return plugin.matchesNpcId(intConstants[3], intConstants[5], intConstants[7], intConstants[9], intConstants[11], intConstants[13]);

	}

	// Decodes Base64, then XORs each character with the repeating key
	private static String decodeXorBase64(String str, String str2) {
		str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] charArray2 = str2.toCharArray();
		int i3 = intConstants[2];
		char[] charArray3 = str.toCharArray();
		int length = charArray3.length;
		for (int i4 = intConstants[2]; isLessThan(i4, length); i4++) {
			char c = charArray3[i4];
			sb.append((char) (c ^ charArray2[i3 % charArray2.length]));
			"".length();
			i3++;
			"".length();
			if (null != null) {
				return null;
			}
		}
		return String.valueOf(sb);
	}

	private static boolean toBoolean(int i) {
		return i != 0;
	}

	// Decodes a Base64 DES string keyed by the first 8 digest bytes of the second argument
	private static String decryptDes(String str, String str2) {
		try {
			SecretKeySpec secretKeySpec2 = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(str2.getBytes(StandardCharsets.UTF_8)), intConstants[16]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(intConstants[6], secretKeySpec2);
			return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static String decryptDefaultCipher(String str, String str2) {
		try {
			SecretKeySpec secretKeySpec2 = new SecretKeySpec(MessageDigest.getInstance("").digest(str2.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(intConstants[6], secretKeySpec2);
			return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static void initStringConstants() {
		stringConstants = new String[intConstants[8]];
		stringConstants[intConstants[2]] = decodeXorBase64("", "");
		stringConstants[intConstants[4]] = decryptDes("", "");
		stringConstants[intConstants[6]] = decryptDefaultCipher("", "");
	}

	// Region id, NPC ids, animation ids, index and size constants
	private static void initIntConstants() {
		intConstants = new int[17];
		intConstants[0] = ~0x42e & 0x3f7e;
		intConstants[1] = 0x24 ^ 0x22;
		intConstants[2] = (9 ^ 0x24) & ~(0x81 ^ 0xac);
		intConstants[3] = ~0x4006 & 0x6def;
		intConstants[4] = " ".length();
		intConstants[5] = -(~0x2844 & 0x6a45) & (~0x1004 & 0x7fee);
		intConstants[6] = "  ".length();
		intConstants[7] = ~0x1014 & 0x3dff;
		intConstants[8] = "   ".length();
		intConstants[9] = ~0x213 & 0x2fff;
		intConstants[10] = 0x3f ^ 0x23 ^ (0x7b ^ 0x63);
		intConstants[11] = ~0x5010 & 0x7dfd;
		intConstants[12] = 0x77 ^ 0x72;
		intConstants[13] = -(~0x2386 & 0x3397) & (~0x201 & 0x3fff);
		intConstants[14] = -(~0x2420 & 0x2663) & (~0x4800 & 0x6ffe);
		intConstants[15] = ~0x1202 & 0x37bf;
		intConstants[16] = 0x6a ^ 0x62;
	}

	static  {
		initIntConstants();
		initStringConstants();
	}

	private static boolean isLessThan(int value1, int value2) {
		return value1 < value2;
	}

	private static boolean isEqual(int value, int value2) {
		return value == value2;
	}

	@Override
	public FlickMode getFlickMode()
	{
		return config.prayFlickWarden();
	}

	@Inject
	public WardenPrayerTask(SquireTOA plugin, TOAConfig config)
	{
		super(plugin, config);
	}

	private Prayer activePrayer;

	@Subscribe
	public void onChatMessage(ChatMessage event)
	{
		if (isNotSame(event.getType(), ChatMessageType.GAMEMESSAGE)) return;

		String message = event.getMessage();
		if (toBoolean(message.contains(stringConstants[intConstants[2]]) ? 1 : 0))
		{
			activePrayer = Prayer.PROTECT_FROM_MELEE;
			"".length();
			if ("  ".length() <= " ".length()) return;
		}
		else if (toBoolean(message.contains(stringConstants[intConstants[4]]) ? 1 : 0))
		{
			activePrayer = Prayer.PROTECT_FROM_MAGIC;
			"".length();
			if ("  ".length() <= " ".length()) return;
		}
		else if (toBoolean(message.contains(stringConstants[intConstants[6]]) ? 1 : 0))
		{
			activePrayer = Prayer.PROTECT_FROM_MISSILES;
		}
	}

	private static boolean isNotSame(Object obj, Object obj2) {
		return obj != obj2;
	}

	@Override
	public int getRegionId()
	{
		return intConstants[0];
	}

	@Override
	public List<Prayer> getTargetPrayers()
	{
		if (isNull(activePrayer)) return List.of(getAttackStylePrayer());
		return List.of(getAttackStylePrayer(), activePrayer);
	}

	private static boolean isNull(Object obj) {
		return obj == null;
	}

	@Override
	public boolean isBusy()
	{
		return shouldResetPrayers();
	}

	@Subscribe
	public void onAnimationChanged(AnimationChanged event)
	{
		Actor actor = event.getActor();
		if (toBoolean(actor instanceof Player ? 1 : 0)) return;

		if (isEqual(actor.getAnimation(), intConstants[14]))
		{
			activePrayer = Prayer.PROTECT_FROM_MISSILES;
			"".length();
			if ("  ".length() <= " ".length()) return;
		}
		else if (isEqual(actor.getAnimation(), intConstants[15]))
		{
			activePrayer = Prayer.PROTECT_FROM_MAGIC;
		}
	}


	private static int[] intConstants;

	private static String stringConstants[];


}
