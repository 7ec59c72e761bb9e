package toa.overlay;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.toa.TOAConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.concurrent.ExecutorService;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@TaskDescriptor(
	name = "Swapping for obelisk",
	register = true
)
public class ObeliskSwapTask extends GearSwapTask
{

	// Decodes a Base64 Blowfish string keyed by the digest of the second argument
	private static String decryptBlowfish(String str, String str2) {
		try {
			SecretKeySpec secretKeySpec2 = new SecretKeySpec(MessageDigest.getInstance("").digest(str2.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(intConstants[2], secretKeySpec2);
			return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static void initStringConstants() {
		stringConstants = new String[intConstants[1]];
		stringConstants[intConstants[0]] = decryptBlowfish("", "");
	}

	// Index and size constants used by the rest of the class
	private static void initIntConstants() {
		intConstants = new int[3];
		intConstants[0] = (0xde ^ 0xc7) & ~ (0x6c ^ 0x75);
		intConstants[1] = " ".length();
		intConstants[2] = "  ".length();
	}

	private static boolean toBoolean(int i) {
		return i != 0;
	}

	static  {
		initIntConstants();
		initStringConstants();
	}

	@Inject
	public ObeliskSwapTask(TOAConfig config, ExecutorService executor)
	{
		super(config, executor);
	}

	@Override
	public int[] parseIds(String target)
	{
		if (toBoolean(target.contains(stringConstants[intConstants[0]]) ? 1 : 0))
		{
			return selectedIds(config.obeliskGear());
		}

		return new int[intConstants[0]];
	}

	@Override
	public boolean canRun()
	{
		return config.obeliskGear().isSelected();
	}


	private static int[] intConstants;

	private static String stringConstants[];


}
