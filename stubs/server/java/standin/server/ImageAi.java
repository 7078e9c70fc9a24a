/*
 * Unlike the real image-AI service, at most one person or face is ever found, scores and
 * probabilities are fixed values, face angles are always zero, and each image is judged only
 * against its most frequent border colour.
 */
package standin.server;

/*
 * Stand-in for the image-AI endpoints the app calls (body segmentation, face merge, selfie anime,
 * face detection). No real AI: the "person" or "face" is whatever differs from the image's border
 * colour, and every reply is computed from the posted image with java.awt.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

final class ImageAi {

    /** body_seg: a PNG keeping the pixels unlike the border colour, the rest transparent. */
    static JsonObject bodySeg(String image) throws IOException {
        BufferedImage img = decode(image);
        if (img == null) return error(216201, "image format error");
        int border = borderColour(img);
        BufferedImage fg = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                int rgb = img.getRGB(x, y);
                fg.setRGB(x, y, unlike(rgb, border) ? rgb | 0xFF000000 : 0);
            }
        }
        Rectangle box = box(img, border);
        JsonObject r = new JsonObject();
        r.addProperty("foreground", png(fg));
        r.addProperty("person_num", box == null ? 0 : 1);
        r.addProperty("log_id", System.currentTimeMillis());
        JsonArray people = new JsonArray();
        if (box != null) {
            JsonObject person = location(box);
            person.addProperty("score", 1);
            people.add(person);
        }
        r.add("person_info", people);
        return r;
    }

    /** selfie_anime: a posterized copy (four levels a channel). */
    static JsonObject selfieAnime(String image) throws IOException {
        BufferedImage img = decode(image);
        if (img == null) return error(216201, "image format error");
        BufferedImage out = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                int rgb = img.getRGB(x, y);
                out.setRGB(x, y, (rgb >> 22 & 3) * 85 << 16 | (rgb >> 14 & 3) * 85 << 8 | (rgb >> 6 & 3) * 85);
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("image", png(out));
        r.addProperty("log_id", System.currentTimeMillis());
        return r;
    }

    /** merge: the target image scaled into the template's shape (its centre if it has none). */
    static JsonObject merge(JsonObject body) throws IOException {
        BufferedImage template = read(body.getAsJsonObject("image_template"));
        BufferedImage target = read(body.getAsJsonObject("image_target"));
        if (template == null || target == null) return error(222201, "image format error");
        Rectangle box = box(template, borderColour(template));
        if (box == null) {
            box = new Rectangle(template.getWidth() / 4, template.getHeight() / 4, template.getWidth() / 2, template.getHeight() / 2);
        }
        double scale = Math.min(box.width / (double) target.getWidth(), box.height / (double) target.getHeight());
        int w = (int) Math.round(target.getWidth() * scale), h = (int) Math.round(target.getHeight() * scale);
        BufferedImage out = new BufferedImage(template.getWidth(), template.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(template, 0, 0, null);
        // The whole target image is pasted over the template as a scaled rectangle, so its
        // background shows as well and nothing is blended, whereas a real face merge fuses only
        // the target's face into the template.
        g.drawImage(target, box.x + (box.width - w) / 2, box.y + (box.height - h) / 2, w, h, null);
        g.dispose();
        JsonObject fuse = new JsonObject();
        fuse.addProperty("merge_image", png(out));
        return success(fuse);
    }

    /** detect: one face, the box of what differs from the border colour; none in a blank image. */
    static JsonObject detect(JsonObject body) throws IOException {
        BufferedImage img = read(body);
        if (img == null) return error(222201, "image format error");
        Rectangle box = box(img, borderColour(img));
        if (box == null) return error(222202, "pic not has face");
        long r = 0, g = 0, b = 0;
        for (int y = box.y; y < box.y + box.height; y++) {
            for (int x = box.x; x < box.x + box.width; x++) {
                int rgb = img.getRGB(x, y);
                r += rgb >> 16 & 0xFF;
                g += rgb >> 8 & 0xFF;
                b += rgb & 0xFF;
            }
        }
        long n = (long) box.width * box.height;
        JsonObject face = new JsonObject();
        face.addProperty("face_token", UUID.randomUUID().toString().replace("-", ""));
        face.add("location", location(box));
        face.addProperty("face_probability", 1);
        JsonObject angle = new JsonObject();
        angle.addProperty("yaw", 0);
        angle.addProperty("pitch", 0);
        angle.addProperty("roll", 0);
        face.add("angle", angle);
        // age from the face's mean brightness: 8 (black) to 68 (white)
        face.addProperty("age", 8 + (r * 299 + g * 587 + b * 114) / 1000 / n * 60 / 255);
        JsonObject gender = new JsonObject();
        // Gender depends only on whether the face's summed red exceeds its summed blue.
        gender.addProperty("type", r > b ? "female" : "male");
        gender.addProperty("probability", 0.9);
        face.add("gender", gender);
        JsonArray faces = new JsonArray();
        faces.add(face);
        JsonObject detect = new JsonObject();
        detect.addProperty("face_num", 1);
        detect.add("face_list", faces);
        return success(detect);
    }

    static JsonObject error(int code, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("error_code", code);
        r.addProperty("error_msg", message);
        r.addProperty("log_id", System.currentTimeMillis());
        return r;
    }

    private static JsonObject success(JsonObject result) {
        JsonObject r = error(0, "SUCCESS");
        r.addProperty("timestamp", System.currentTimeMillis() / 1000);
        r.addProperty("cached", 0);
        r.add("result", result);
        return r;
    }

    private static JsonObject location(Rectangle box) {
        JsonObject l = new JsonObject();
        l.addProperty("left", box.x);
        l.addProperty("top", box.y);
        l.addProperty("width", box.width);
        l.addProperty("height", box.height);
        l.addProperty("rotation", 0);
        return l;
    }

    /** An image given as {image, image_type}: URL is fetched, anything else is base64. */
    private static BufferedImage read(JsonObject spec) throws IOException {
        String image = spec.get("image").getAsString();
        // An image_type of FACE_TOKEN, which the real face API accepts, is not recognised here and
        // falls through to base64 decoding.
        return spec.has("image_type") && "URL".equals(spec.get("image_type").getAsString())
                ? ImageIO.read(new URL(image)) : decode(image);
    }

    private static BufferedImage decode(String base64) throws IOException {
        return base64 == null ? null : ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
    }

    private static String png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /** The most frequent colour (in steps of 16 a channel) along the image's edges. */
    private static int borderColour(BufferedImage img) {
        Map<Integer, Integer> counts = new HashMap<>();
        int w = img.getWidth(), h = img.getHeight();
        for (int x = 0; x < w; x++) {
            counts.merge(img.getRGB(x, 0) & 0xF0F0F0, 1, Integer::sum);
            counts.merge(img.getRGB(x, h - 1) & 0xF0F0F0, 1, Integer::sum);
        }
        for (int y = 0; y < h; y++) {
            counts.merge(img.getRGB(0, y) & 0xF0F0F0, 1, Integer::sum);
            counts.merge(img.getRGB(w - 1, y) & 0xF0F0F0, 1, Integer::sum);
        }
        int best = 0;
        for (Map.Entry<Integer, Integer> e : counts.entrySet()) {
            if (counts.getOrDefault(best, 0) < e.getValue()) best = e.getKey();
        }
        return best | 0x080808;
    }

    private static boolean unlike(int rgb, int colour) {
        return Math.abs((rgb >> 16 & 0xFF) - (colour >> 16 & 0xFF)) + Math.abs((rgb >> 8 & 0xFF) - (colour >> 8 & 0xFF))
                + Math.abs((rgb & 0xFF) - (colour & 0xFF)) > 96;
    }

    /** Bounding box of the pixels unlike the colour, or null when there are none. */
    private static Rectangle box(BufferedImage img, int colour) {
        Rectangle box = null;
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                if (!unlike(img.getRGB(x, y), colour)) continue;
                if (box == null) box = new Rectangle(x, y, 1, 1);
                else box.add(new Rectangle(x, y, 1, 1));
            }
        }
        return box;
    }
}
