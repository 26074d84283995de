// Stand-in for the app's upload and file hosts (Address.UP_IMAGE_NET, UP_FILE_NET, UPLOAD_USER_ID_CARD_PIC and the
// static/courseware hosts): stores uploaded files and serves them back; for a file it was never given it serves a
// small generated PDF, image or installer, so downloads the app makes through it complete.
package stub.server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

final class Downloads {
    private Downloads() {
    }

    /** Stores an uploaded file and returns the server path it is served under ("/upload/base/param/id.ext"). */
    static String store(Store store, Req.Part part, String base, String param) {
        String name = part.fileName == null ? "file" : part.fileName;
        int dot = name.lastIndexOf('.');
        String ext = dot >= 0 ? name.substring(dot).toLowerCase(Locale.ROOT) : "";
        String path = "/upload/" + (base == null || base.isEmpty() ? "file" : base) + "/"
                + (param == null || param.isEmpty() ? "file" : param) + "/" + Store.today().replace("-", "")
                + "/" + store.newId() + ext;
        store.uploads.put(path, part.bytes);
        return path;
    }

    /** GET of a file: an uploaded one, else a generated PDF or image by the name's extension. */
    static Object serve(Store store, Req r) throws IOException {
        String path = r.path;
        byte[] b = store.uploads.get(path);
        String lower = path.toLowerCase(Locale.ROOT);
        if (b != null) return new Router.Reply(200, type(lower), b);
        if (!r.method.equals("GET")) return new Router.Reply(404, "text/plain", "no such endpoint".getBytes());
        if (lower.endsWith(".pdf")) return new Router.Reply(200, "application/pdf", pdf(path));
        if (lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".gif")
                || lower.endsWith(".webp")) {
            return new Router.Reply(200, "image/png", png());
        }
        if (lower.endsWith(".apk")) return new Router.Reply(200, "application/vnd.android.package-archive", apk(path));
        return new Router.Reply(404, "text/plain", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
    }

    private static String type(String lower) {
        if (lower.endsWith(".pdf")) return "application/pdf";
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) return "image/jpeg";
        if (lower.endsWith(".mp3")) return "audio/mpeg";
        if (lower.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    /** A one-page PDF naming the file. */
    static byte[] pdf(String title) {
        String text = title.replaceAll("[^A-Za-z0-9_./ -]", "");
        String stream = "BT /F1 14 Tf 40 760 Td (" + text + ") Tj ET";
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R "
                        + "/Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) sb.append(String.format(Locale.ROOT, "%010d 00000 n \n", off));
        sb.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** An installer: a zip (as an APK is) with one entry naming the file. */
    static byte[] apk(String path) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            ZipEntry entry = new ZipEntry("README.txt");
            entry.setTime(0);
            zip.putNextEntry(entry);
            zip.write(("installer " + path).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    /** A small grey PNG. */
    static byte[] png() throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xDDDDDD));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
