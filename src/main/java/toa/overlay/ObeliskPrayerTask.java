package toa.overlay;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.toa.SquireTOA;
import gg.normetro.toa.TOAConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Prayer;

@TaskDescriptor(
	name = "Handling Obelisk Prayers",
	priority = Integer.MAX_VALUE
)
public class ObeliskPrayerTask extends PrayerFlickTask
{

	@Override
	public boolean shouldResetPrayers()
	{
		return plugin.nearestNpcMatches(npc -> npc.getName().equals(stringConstants[intConstants[1]]));
	}

	@Override
	public FlickMode getFlickMode()
	{
		return config.prayFlickObelisk();
	}

	@Inject
	public ObeliskPrayerTask(SquireTOA plugin, TOAConfig config)
	{
		super(plugin, config);
	}

	@Override
	public List<Prayer> getTargetPrayers()
	{
		return List.of(getAttackStylePrayer());
	}

	@Override
	public int getRegionId()
	{
		return intConstants[0];
	}

	// Decodes a Base64 Blowfish string keyed by the digest of the second argument
	private static String decryptBlowfish(String str, String str2) {
		try {
			SecretKeySpec secretKeySpec2 = new SecretKeySpec(MessageDigest.getInstance("").digest(str2.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(intConstants[3], secretKeySpec2);
			return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static void initStringConstants() {
		stringConstants = new String[intConstants[2]];
		stringConstants[intConstants[1]] = decryptBlowfish("", "");
	}

	// Region id, index and size constants used by the rest of the class
	private static void initIntConstants() {
		intConstants = new int[4];
		intConstants[0] = ~0x4026 & 0x7b76;
		intConstants[1] = (0x9b ^ 0x90) & ~(0x89 ^ 0x82);
		intConstants[2] = " ".length();
		intConstants[3] = "  ".length();
	}

	static  {
		initIntConstants();
		initStringConstants();
	}

	@Override
	public boolean isBusy()
	{
		return shouldResetPrayers();
	}


	private static int[] intConstants;

	private static String stringConstants[];


}
