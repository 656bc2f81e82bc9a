// Stand-in for the app's backend: placeholder media and H5 pages, computed per path.
package backend;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/** Answers the non-action paths: images, audio, video, pdf, apk and web pages. */
class Media {
    /** Content type and bytes for a path, by its extension. */
    static Object[] forPath(String path) throws IOException {
        String p = path.toLowerCase();
        int dot = p.lastIndexOf('.');
        String ext = dot < 0 ? "" : p.substring(dot + 1);
        switch (ext) {
            case "mp3": case "m4a": case "wav": case "aac": case "amr":
                return new Object[]{"audio/wav", wav(2)};
            case "mp4": case "m3u8": case "flv": case "mov":
                return new Object[]{"video/mp4", mp4()};
            case "pdf":
                return new Object[]{"application/pdf", pdf(path)};
            case "apk":
                return new Object[]{"application/vnd.android.package-archive", ("placeholder apk " + path).getBytes(StandardCharsets.UTF_8)};
            case "html": case "htm":
                return new Object[]{"text/html; charset=utf-8", html(title(path)).getBytes(StandardCharsets.UTF_8)};
            default:
                return new Object[]{"image/png", png(64, 64, path.hashCode())};
        }
    }

    /** A page title for the H5 URLs the app opens. */
    static String title(String key) {
        String k = key.toLowerCase();
        if (k.contains("privacy_child")) return "儿童隐私保护指引";
        if (k.contains("privacy")) return "隐私政策";
        if (k.contains("service")) return "用户服务协议";
        if (k.contains("news")) return "好课";
        if (k.contains("mall")) return "商城";
        if (k.contains("member")) return "会员中心";
        if (k.contains("appshop")) return "课程商店";
        if (k.contains("review")) return "直播回放";
        if (k.contains("userchat")) return "互动聊天";
        if (k.contains("headimg")) return "主讲老师";
        if (k.contains("listenread")) return "文稿";
        if (k.contains("homework")) return "课后作业";
        if (k.contains("answer_share")) return "答题成绩";
        if (k.contains("to=")) return "分享";
        if (k.contains("poster")) return "分享海报";
        return "页面";
    }

    static String html(String title) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1></body></html>";
    }

    /** A solid-colour PNG; the colour follows the seed. */
    static byte[] png(int w, int h, int seed) throws IOException {
        int rgb = 0x404040 | (seed & 0xBFBFBF);
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream hd = new DataOutputStream(ihdr);
        hd.writeInt(w);
        hd.writeInt(h);
        hd.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream o = new DataOutputStream(out);
        o.writeInt(data.length);
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        o.write(t);
        o.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        o.writeInt((int) crc.getValue());
    }

    /** A mono 8 kHz 16-bit WAV holding a soft 440 Hz tone. */
    static byte[] wav(int seconds) {
        int rate = 8000, n = rate * seconds;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + n * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n * 2).put("WAVE".getBytes());
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2)
                .putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes()).putInt(n * 2);
        for (int i = 0; i < n; i++) b.putShort((short) (2000 * Math.sin(2 * Math.PI * 440 * i / rate)));
        return b.array();
    }

    /** A placeholder MP4: an ftyp box and an empty mdat. */
    static byte[] mp4() {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(32 + 8);
        b.putInt(32).put("ftyp".getBytes()).put("isom".getBytes()).putInt(512)
                .put("isomiso2".getBytes()).put("mp41".getBytes());
        b.putInt(8).put("mdat".getBytes());
        return b.array();
    }

    /** A one-page PDF showing the file's name. */
    static byte[] pdf(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1).replaceAll("[^A-Za-z0-9._-]", "");
        String stream = "BT /F1 18 Tf 40 780 Td (" + name + ") Tj ET";
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] offs = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offs[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offs) sb.append(String.format("%010d 00000 n \n", o));
        sb.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
