package standin.parts;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import standin.Data;
import standin.Json;
import standin.Part;
import standin.Reply;
import standin.Router;
import standin.Store;

/**
 * The home tabs' theme (InfoApiGetThemeStyle, synced by ThemeStyleController at every start): its
 * zip's address and the span it is shown in, this calendar year in epoch seconds (the same on every
 * start, so the app keeps the unpacked theme rather than fetching it again). The zip is made here:
 * the folder "nav" (the version the app files the theme under) holding appStyle.txt, as
 * ThemeStyleEntity.ThemeStyleEntityUtil parses it, and each tab's two images that BHomeFragment
 * reads through getThemeFile ("index", "bbs", "zalnevo", "product", "my"; "_selected" and
 * "_unselected"), a plain dot, orange when selected and grey when not.
 */
public class ThemePart implements Part {

    private static final String[] TABS = {"index", "bbs", "zalnevo", "product", "my"};
    private static final String SELECTED = "FF7A00";
    private static final String UNSELECTED = "9EA4AF";

    @Override
    public void register(Router router, Store store, Data data) {
        byte[] zip = zip();
        router.gateway("/app/nav/new", r -> {
            LocalDate year = LocalDate.now().withDayOfYear(1);
            return Reply.ok(Json.map("zipUrl", "https://" + Router.SERVICE + "/app/nav/theme.zip",
                    "startTime", String.valueOf(seconds(year)), "endTime", String.valueOf(seconds(year.plusYears(1)))));
        });
        router.service("/nav/theme.zip", r -> new Reply.Raw("application/zip", zip));
    }

    private static long seconds(LocalDate day) {
        return day.atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    private static byte[] zip() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            out.putNextEntry(new ZipEntry("nav/appStyle.txt"));
            out.write(Json.write(Json.map(
                    "main", names("index"), "carsearch", names("zalnevo"), "carsell", names("product"), "bbs", names("bbs"),
                    "textColor", Json.map("selected", SELECTED, "unselected", UNSELECTED))).getBytes(StandardCharsets.UTF_8));
            for (String tab : TABS) {
                out.putNextEntry(new ZipEntry("nav/" + tab + "_selected.png"));
                out.write(dot(SELECTED));
                out.putNextEntry(new ZipEntry("nav/" + tab + "_unselected.png"));
                out.write(dot(UNSELECTED));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    private static Object names(String tab) {
        return Json.map("selected", tab + "_selected.png", "unselected", tab + "_unselected.png");
    }

    /** A filled circle of the colour on a clear square, as PNG. */
    private static byte[] dot(String color) throws IOException {
        BufferedImage image = new BufferedImage(60, 60, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(Integer.parseInt(color, 16)));
        g.fillOval(6, 6, 48, 48);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }
}
