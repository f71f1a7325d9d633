package standin;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The "param" field of the account requests: JSON encrypted the way fenrivo.sdk.utils.AesUtil
 * does it (AES/ECB/PKCS5Padding, Base64, the key's UTF-8 bytes cut or zero-padded to 16). The
 * callers use several keys; each key the app's code passes is tried until one gives JSON.
 */
final class Sealed {
    private static final String[] KEYS = {
            "AES_KEY_PLACEHOLDER", "CONTENT_AES_KEY_PLACEHOLDER", "AES_KEY_16_BYTES", "AES_KEY_16_CHARS", "YOUR_AES_KEY_16B"};

    private Sealed() {
    }

    /**
     * A single encrypted value (not JSON): the text of the first key whose padding checks out, or
     * "" when none does.
     */
    static String text(String sealed) {
        byte[] data;
        try {
            data = Base64.getDecoder().decode(sealed == null ? "" : sealed);
        } catch (IllegalArgumentException e) {
            return "";
        }
        for (String key : KEYS) {
            try {
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16), "AES"));
                return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
            } catch (Exception wrongKey) {
                // the next key
            }
        }
        return "";
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> open(String sealed) {
        if (sealed == null || sealed.isEmpty()) {
            return new LinkedHashMap<>();
        }
        byte[] data;
        try {
            data = Base64.getDecoder().decode(sealed);
        } catch (IllegalArgumentException e) {
            return new LinkedHashMap<>();
        }
        for (String key : KEYS) {
            try {
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16), "AES"));
                String text = new String(cipher.doFinal(data), StandardCharsets.UTF_8);
                if (text.startsWith("{")) {
                    return (Map<String, Object>) Json.parse(text);
                }
            } catch (Exception wrongKey) {
                // the next key
            }
        }
        return new LinkedHashMap<>();
    }
}
