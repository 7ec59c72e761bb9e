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
		return plugin.matchesNpcId(intConstants4[3], intConstants4[5], intConstants4[7], intConstants4[9], intConstants4[11], intConstants4[13]);

	}

	// Decodes Base64, then XORs each character with the repeating key
	private static String decodeXorBase64(String str, String str2) {
		str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] charArray2 = str2.toCharArray();
		int i3 = intConstants4[2];
		char[] charArray3 = str.toCharArray();
		int length = charArray3.length;
		for (int i4 = intConstants4[2]; isLessThan(i4, length); i4++) {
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
	private static String decryptDes2(String str, String str2) {
		try {
			SecretKeySpec secretKeySpec2 = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(str2.getBytes(StandardCharsets.UTF_8)), intConstants4[16]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(intConstants4[6], secretKeySpec2);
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
			cipher.init(intConstants4[6], secretKeySpec2);
			return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static void initStringConstants() {
		stringConstants = new String[intConstants4[8]];
		stringConstants[intConstants4[2]] = decodeXorBase64("", "");
		stringConstants[intConstants4[4]] = decryptDes2("", "");
		stringConstants[intConstants4[6]] = decryptDefaultCipher("", "");
	}

	// Region id, NPC ids, animation ids, index and size constants
	private static void initIntConstants3() {
		intConstants4 = new int[17];
		intConstants4[0] = ~0x42e & 0x3f7e;
		intConstants4[1] = 0x24 ^ 0x22;
		intConstants4[2] = (9 ^ 0x24) & ~(0x81 ^ 0xac);
		intConstants4[3] = ~0x4006 & 0x6def;
		intConstants4[4] = " ".length();
		intConstants4[5] = -(~0x2844 & 0x6a45) & (~0x1004 & 0x7fee);
		intConstants4[6] = "  ".length();
		intConstants4[7] = ~0x1014 & 0x3dff;
		intConstants4[8] = "   ".length();
		intConstants4[9] = ~0x213 & 0x2fff;
		intConstants4[10] = 0x3f ^ 0x23 ^ (0x7b ^ 0x63);
		intConstants4[11] = ~0x5010 & 0x7dfd;
		intConstants4[12] = 0x77 ^ 0x72;
		intConstants4[13] = -(~0x2386 & 0x3397) & (~0x201 & 0x3fff);
		intConstants4[14] = -(~0x2420 & 0x2663) & (~0x4800 & 0x6ffe);
		intConstants4[15] = ~0x1202 & 0x37bf;
		intConstants4[16] = 0x6a ^ 0x62;
	}

	static  {
		initIntConstants3();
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
		if (isNotSame2(event.getType(), ChatMessageType.GAMEMESSAGE)) return;

		String message = event.getMessage();
		if (toBoolean(message.contains(stringConstants[intConstants4[2]]) ? 1 : 0))
		{
			activePrayer = Prayer.PROTECT_FROM_MELEE;
			"".length();
			if ("  ".length() <= " ".length()) return;
		}
		else if (toBoolean(message.contains(stringConstants[intConstants4[4]]) ? 1 : 0))
		{
			activePrayer = Prayer.PROTECT_FROM_MAGIC;
			"".length();
			if ("  ".length() <= " ".length()) return;
		}
		else if (toBoolean(message.contains(stringConstants[intConstants4[6]]) ? 1 : 0))
		{
			activePrayer = Prayer.PROTECT_FROM_MISSILES;
		}
	}

	private static boolean isNotSame2(Object obj, Object obj2) {
		return obj != obj2;
	}

	@Override
	public int getRegionId()
	{
		return intConstants4[0];
	}

	@Override
	public List<Prayer> getTargetPrayers()
	{
		if (isNull4(activePrayer)) return List.of(getAttackStylePrayer());
		return List.of(getAttackStylePrayer(), activePrayer);
	}

	private static boolean isNull4(Object obj) {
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

		if (isEqual(actor.getAnimation(), intConstants4[14]))
		{
			activePrayer = Prayer.PROTECT_FROM_MISSILES;
			"".length();
			if ("  ".length() <= " ".length()) return;
		}
		else if (isEqual(actor.getAnimation(), intConstants4[15]))
		{
			activePrayer = Prayer.PROTECT_FROM_MAGIC;
		}
	}


	private static int[] intConstants4;

	private static String stringConstants[];


}
