/*
 * Each asset is drawn and written in order: main builds region lists, either scanned from actor
 * sources by named or numbered by indexed, and hands each list to atlas, which packs the regions
 * into one page and writes both the PNG and its text description. The kvadrat square, the launcher
 * icons, the font and the sounds follow, with mp3 reusing tone through a temporary WAV file. Every
 * asset path is resolved against ASSETS, a relative path, so output lands wherever the process was
 * started. An exception at any step stops main, and whatever was written before it stays on disk.
 */
import javax.imageio.ImageIO;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Writes the placeholder art, font and sounds into src/main/assets: each atlas as libGDX's text
 * .atlas with one PNG page, one solid shape per region in a colour of its own, buttons with a word.
 * Region names come from the actors that look them up, so the atlases hold exactly what the code
 * asks for. Run from the project root: java tools/MakeArt.java. The font is drawn from the
 * machine's DejaVu Sans (Debian's fonts-dejavu-core). The .mp3 files need Debian's lame.
 */
public class MakeArt {
    static final Path ASSETS = Path.of("src/main/assets");
    /**
     * named reads the actor sources from this directory, so a renamed or missing actor file makes
     * Files.readString throw and stops main.
     */
    static final Path ACTORS = Path.of("src/main/java/com/dorrorio/backgammon/game/nardecommon");

    /** One region: its name, its index (-1 for none), its size and how it is drawn. */
    record Region(String name, int index, int w, int h, Color color, String word, boolean round) { }

    public static void main(String[] args) throws Exception {
        atlas("nardetexture/common.atlas", named("Common.java", "atlas_common", 64, 64));
        atlas("nardetexture/buttons_dorrorio.atlas", named("Button.java", "atlas_buttons", 128, 64));
        atlas("nardetexture/board_dorrorio.atlas", named("DorrorioDoska.java", "atlas_doska", 64, 64));
        atlas("nardetexture/achievements_dorrorio.atlas", named("DorrorioAchievement.java", "atlas_achievement", 64, 64));
        atlas("nardetexture/sandwich_dorrorio.atlas", named("DorrorioMenu.java", "atlas_menu", 64, 64));
        atlas("nardetexture/vidilenie_dorrorio.atlas", named("DorrorioPodskazka.java", "atlas_vidilenie", 64, 64));
        atlas("nardetexture/fiski_dorrorio.atlas", named("DorrorioFiskaChip.java", "atlas_fiski", 64, 64));
        // Index bounds are inclusive, so this gives 53 plates, 0 to 52, while the two die atlases
        // run 1 to 6 with each face showing its own number.
        atlas("nardetexture/plaski_dorrorio.atlas", indexed("plaska", 0, 52, 128, 64, false, null));
        atlas("nardetexture/shop_dorrorio.atlas", indexed("shop", 0, 6, 128, 64, false, null));
        atlas("nardetexture/uzor_dorrorio.atlas", indexed("uzor", 0, 3, 64, 64, false, null));
        atlas("nardetexture/ramka_time_dorrorio.atlas", indexed("ramka", 0, 60, 32, 32, false, "time"));
        atlas("nardetexture/smiles_dorrorio.atlas", indexed("smile", 0, 20, 32, 32, true, null));
        atlas("nardetexture/kubiki_dorrorio.atlas", indexed("kubik", 1, 6, 32, 32, false, "die"));
        atlas("nardetexture/kubiki_anim_dorrorio.atlas", indexed("kubik_anim", 1, 6, 32, 32, false, "die"));
        List<Region> avatars = new ArrayList<>();
        for (int i = 0; i < 16; i++) {
            // Avatar regions are named "0" to "15" with no index, and show the numbers 1 to 16.
            avatars.add(new Region("" + i, -1, 64, 64, hue("avatar" + i, 0.6f), "" + (i + 1), true));
        }
        atlas("nardetexture/avatars_dorrorio.atlas", avatars);
        atlas("cube/cube_3.atlas", List.of(new Region("cube", -1, 32, 32, Color.WHITE, null, false)));

        // Faint square over each board point; the screens tint some of them.
        BufferedImage kvadrat = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = kvadrat.createGraphics();
        g.setColor(new Color(255, 255, 255, 24));
        g.fillRect(0, 0, 16, 16);
        g.dispose();
        write(kvadrat, "packs/kvadratPic_dorrorio.png");

        // The launcher icons of the Android resources.
        for (String icon : new String[]{"ic_launcher", "ic_launcher_round"}) {
            BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_ARGB);
            Graphics2D ig = image.createGraphics();
            ig.setColor(new Color(20, 70, 45));
            // The image starts fully transparent because ARGB pixels begin at zero, so the round
            // icon keeps clear corners outside the oval.
            if (icon.endsWith("round")) ig.fillOval(0, 0, 48, 48);
            else ig.fillRect(0, 0, 48, 48);
            ig.setColor(Color.WHITE);
            ig.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 20));
            ig.drawString("BG", 10, 31);
            ig.dispose();
            // This path is relative to the working directory, not to ASSETS.
            ImageIO.write(image, "png", new File("src/main/res/mipmap/" + icon + ".png"));
        }

        font();
        tone("sound/dice.wav", 660, 0.15);
        tone("sound/win.wav", 880, 0.4);
        // The MP3s repeat the WAV tones, with the same pitch and length.
        mp3("packs/diceSound.mp3", 660, 0.15);
        mp3("packs/gin.mp3", 880, 0.4);
    }

    /** The names an actor looks up with findRegion("...") in the given atlas. */
    static List<Region> named(String actor, String atlasField, int w, int h) throws IOException {
        String source = Files.readString(ACTORS.resolve(actor));
        // Only literal string arguments written exactly as atlasField.findRegion("name") are
        // matched.
        Matcher m = Pattern.compile(atlasField + "\\.findRegion\\(\"([^\"]+)\"\\)").matcher(source);
        // The LinkedHashSet drops repeated lookups but keeps first-appearance order, so regions
        // are packed in the order the source uses them.
        Set<String> names = new LinkedHashSet<>();
        while (m.find()) names.add(m.group(1));
        List<Region> regions = new ArrayList<>();
        for (String name : names) {
            // Every region from Button.java and DorrorioMenu.java gets a word, as does a region
            // named kubiki_dorrorio from any actor.
            boolean button = actor.equals("Button.java") || actor.equals("DorrorioMenu.java") || name.equals("kubiki_dorrorio");
            boolean round = name.contains("coin") || name.contains("fiska") || name.contains("icon") || name.equals("round");
            regions.add(new Region(name, -1, w, h, colorOf(name), button ? word(name) : null, round));
        }
        return regions;
    }

    /** Regions that share a name and differ by index, from first to last. */
    static List<Region> indexed(String name, int first, int last, int w, int h, boolean round, String kind) {
        List<Region> regions = new ArrayList<>();
        for (int i = first; i <= last; i++) {
            // Both the die and time kinds label each region with its index, and the other kinds
            // get no word.
            String word = "die".equals(kind) ? "" + i : "time".equals(kind) ? "" + i : null;
            Color color = "die".equals(kind) ? Color.WHITE : "time".equals(kind) ? new Color(200, 60, 40)
                    : name.equals("plaska") ? plaskaColor(i) : hue(name + i, 0.55f);
            regions.add(new Region(name, i, w, h, color, word, round));
        }
        return regions;
    }

    /** Rank plates come in pairs, reached (warm) and not reached (grey); the rest are plain plates. */
    static Color plaskaColor(int i) {
        // Plates 0 to 9 and 33 to 42 are rank plates. In the first run even indexes are warm, and
        // in the second run odd ones are: i=4 gives true==true (warm), i=34 gives false==true
        // (grey), i=35 gives false==false (warm).
        boolean rankPlate = i <= 9 || (i >= 33 && i <= 42);
        if (rankPlate) {
            boolean reached = (i <= 9) == (i % 2 == 0);
            return reached ? new Color(150, 90, 20) : new Color(90, 90, 90);
        }
        return hue("plaska" + i, 0.45f);
    }

    static Color colorOf(String name) {
        // Tests run in order and the first match wins, so a name containing both "empty" and
        // "background" comes out grey.
        if (name.contains("empty") || name.contains("sound_off")) return new Color(110, 110, 110);
        if (name.contains("background") && !name.contains("square")) return new Color(20, 70, 45);
        if (name.contains("fiska_bel")) return new Color(240, 235, 220);
        if (name.contains("fiska_cern")) return new Color(60, 30, 20);
        if (name.startsWith("bort") || name.startsWith("domik")) return new Color(110, 60, 25);
        if (name.contains("podskazka") || name.contains("fiska_vid")) return new Color(90, 220, 90, 150);
        return hue(name, 0.5f);
    }

    static Color hue(String name, float brightness) {
        // The int product wraps on overflow, and >>> 16 keeps its top 16 bits as an unsigned 0 to
        // 65535, giving a hue in [0, 1) that stays the same for a given name on every run.
        float h = ((name.hashCode() * 0x9E3779B9) >>> 16) / 65536f;
        return Color.getHSBColor(h, 0.7f, brightness);
    }

    static String word(String name) {
        if (name.equals("kubiki_dorrorio")) return "ROLL";
        // Each marker is removed wherever it appears: "button_new_game_dorrorio" becomes
        // "new_game" and then "NEW GAME".
        String w = name.replace("button_", "").replace("_dorrorio", "").replace("_eng", "").replace("_rus", "");
        return w.replace('_', ' ').toUpperCase();
    }

    static void atlas(String path, List<Region> regions) throws IOException {
        // Shelf packing with a 2-pixel gap: regions go left to right until the next would pass
        // 512, then a new row starts 2 pixels below the tallest region of the last row. 64-wide
        // regions fit 7 to a row (the last at x=396), and 128-wide ones fit 3 (x=0, 130, 260).
        int width = 512, x = 0, y = 0, rowH = 0;
        List<int[]> places = new ArrayList<>();
        for (Region r : regions) {
            if (x + r.w() > width) { x = 0; y += rowH + 2; rowH = 0; }
            places.add(new int[]{x, y});
            x += r.w() + 2;
            rowH = Math.max(rowH, r.h());
        }
        // This always gives a power of two above the used height: 130 gives 256, and exactly 128
        // also gives 256. An empty region list gives 0, which BufferedImage rejects with an
        // exception.
        int height = Integer.highestOneBit(y + rowH) * 2;
        BufferedImage page = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = page.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        String pageName = path.substring(path.lastIndexOf('/') + 1).replace(".atlas", ".png");
        // libGDX's text atlas header comes first, then one block per region; the leading blank
        // line opens the page entry.
        StringBuilder text = new StringBuilder("\n" + pageName + "\nsize: " + width + "," + height
                + "\nformat: RGBA8888\nfilter: Linear,Linear\nrepeat: none\n");
        for (int i = 0; i < regions.size(); i++) {
            Region r = regions.get(i);
            int px = places.get(i)[0], py = places.get(i)[1];
            g.setColor(r.color());
            if (r.round()) g.fillOval(px, py, r.w(), r.h());
            else g.fillRoundRect(px, py, r.w(), r.h(), r.w() / 6, r.h() / 6);
            if (r.word() != null) {
                // Text is black when R+G+B exceeds 450. The white die (765) gets black digits, and
                // the time red (300) gets white ones.
                boolean light = r.color().getRed() + r.color().getGreen() + r.color().getBlue() > 450;
                g.setColor(light ? Color.BLACK : Color.WHITE);
                int size = r.h() / 2;
                FontMetrics fm;
                // The font is set before size is decremented, so fm always measures the font in
                // use. Starting from half the region height, it shrinks until the word fits 6
                // pixels inside the width or the size reaches 6.
                do {
                    g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, size--));
                    fm = g.getFontMetrics();
                } while (fm.stringWidth(r.word()) > r.w() - 6 && size > 6);
                // A baseline at (h + ascent - descent) / 2 puts the glyph box's centre at the
                // region's centre.
                g.drawString(r.word(), px + (r.w() - fm.stringWidth(r.word())) / 2,
                        py + (r.h() + fm.getAscent() - fm.getDescent()) / 2);
            }
            if (r.name().equals("fiska_vid_dorrorio")) {
                // The 4-pixel stroke is centred on an oval inset by 2, so the ring stays inside
                // the region's cell.
                g.setStroke(new BasicStroke(4));
                g.drawOval(px + 2, py + 2, r.w() - 4, r.h() - 4);
            }
            // orig equals size and offset is zero because nothing is trimmed. Index -1 marks a
            // region without an index, while indexed regions share a name and differ by index.
            text.append(r.name()).append("\n  rotate: false\n  xy: ").append(px).append(", ").append(py)
                    .append("\n  size: ").append(r.w()).append(", ").append(r.h())
                    .append("\n  orig: ").append(r.w()).append(", ").append(r.h())
                    .append("\n  offset: 0, 0\n  index: ").append(r.index()).append('\n');
        }
        g.dispose();
        // The PNG goes beside the .atlas, since the atlas names its page by file name alone.
        write(page, path.substring(0, path.lastIndexOf('/') + 1) + pageName);
        // This must follow write, whose mkdirs creates the directory; Files.writeString does not
        // create parent directories.
        Files.writeString(ASSETS.resolve(path), text.toString());
    }

    static void write(BufferedImage image, String path) throws IOException {
        File file = ASSETS.resolve(path).toFile();
        file.getParentFile().mkdirs();
        ImageIO.write(image, "png", file);
    }

    /**
     * The game's one font, under the name it loads: Debian's DejaVu Sans at 15 pixels, its
     * Latin and Cyrillic letters, digits and punctuation drawn white into one page, with the text
     * .fnt of BMFont beside it. Each glyph's box is a whole line high, one pixel wider on each side.
     */
    static void font() throws IOException {
        // If DejaVu Sans is not installed, AWT falls back to a default family, and getFamily then
        // reports that fallback in the info line.
        Font font = new Font("DejaVu Sans", Font.PLAIN, 15);
        StringBuilder chars = new StringBuilder();
        // This covers the 95 printable ASCII characters (32 to 126) and the 96 characters from
        // 0x400 to 0x45F, 191 glyphs in all.
        for (char c = 32; c < 127; c++) chars.append(c);
        for (char c = 0x400; c < 0x460; c++) chars.append(c);
        int size = 256;
        BufferedImage page = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = page.createGraphics();
        g.setFont(font);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(Color.WHITE);
        FontMetrics fm = g.getFontMetrics();
        // Rows are one line high plus a 1-pixel gap, and glyphs also sit 1 pixel apart, which
        // matches spacing=1,1.
        int line = fm.getHeight(), x = 0, y = 0;
        StringBuilder fnt = new StringBuilder("info face=\"" + font.getFamily() + "\" size=15 bold=0 italic=0 charset=\"\" unicode=1"
                + " stretchH=100 smooth=1 aa=1 padding=0,0,0,0 spacing=1,1\n"
                + "common lineHeight=" + line + " base=" + fm.getAscent() + " scaleW=" + size + " scaleH=" + size + " pages=1 packed=0\n"
                + "page id=0 file=\"taurusFont.png\"\n"
                + "chars count=" + chars.length() + "\n");
        for (char c : chars.toString().toCharArray()) {
            // The box adds one pixel of padding on each side, and the glyph is drawn at x+1.
            // xoffset=-1 and xadvance=charWidth then keep the pen spacing unpadded.
            int w = fm.charWidth(c) + 2;
            if (x + w > size) {
                x = 0;
                y += line + 1;
            }
            // Checked after wrapping: once a row would pass the fixed 256-pixel page, the method
            // throws and names the character that did not fit.
            if (y + line > size) throw new IOException("the font's page is full at " + c);
            g.drawString(String.valueOf(c), x + 1, y + fm.getAscent());
            fnt.append("char id=").append((int) c).append(" x=").append(x).append(" y=").append(y).append(" width=").append(w)
                    .append(" height=").append(line).append(" xoffset=-1 yoffset=0 xadvance=").append(fm.charWidth(c)).append(" page=0 chnl=0\n");
            x += w + 1;
        }
        g.dispose();
        write(page, "font/taurusFont.png");
        Files.writeString(ASSETS.resolve("font/taurusFont.fnt"), fnt);
    }

    static byte[] pcm(double frequency, double seconds) {
        // Signed 16-bit mono at 22050 Hz: 0.15 s gives 3307 samples (3307.5 truncated), which is
        // 6614 bytes.
        int rate = 22050, n = (int) (rate * seconds);
        byte[] data = new byte[n * 2];
        for (int i = 0; i < n; i++) {
            // Over the last 20 ms (441 samples) the amplitude falls linearly, so the final sample
            // is scaled by 1/441 instead of ending mid-wave.
            double fade = Math.min(1, (n - i) / (rate * 0.02));
            short s = (short) (Math.sin(2 * Math.PI * frequency * i / rate) * 12000 * fade);
            // The low byte comes first, matching the little-endian AudioFormat in tone.
            data[2 * i] = (byte) s;
            data[2 * i + 1] = (byte) (s >> 8);
        }
        return data;
    }

    static void tone(String path, double frequency, double seconds) throws IOException {
        byte[] data = pcm(frequency, seconds);
        AudioFormat format = new AudioFormat(22050, 16, 1, true, false);
        File file = ASSETS.resolve(path).toFile();
        file.getParentFile().mkdirs();
        // The frame count is the byte count halved, since each mono frame is one 2-byte sample.
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(data), format, data.length / 2),
                AudioFileFormat.Type.WAVE, file);
    }

    static void mp3(String path, double frequency, double seconds) throws Exception {
        File wav = File.createTempFile("tone", ".wav");
        // The temporary file lies outside ASSETS, so the replace leaves an absolute path, and
        // ASSETS.resolve returns an absolute path unchanged; tone therefore writes straight to the
        // temporary file.
        tone(wav.getPath().replace(ASSETS.toAbsolutePath() + "/", ""), frequency, seconds);
        Files.createDirectories(ASSETS.resolve(path).getParent());
        // lame's output goes to this console, and a nonzero exit status becomes an IOException
        // naming the target.
        Process lame = new ProcessBuilder("lame", "--quiet", wav.getPath(), ASSETS.resolve(path).toString()).inheritIO().start();
        if (lame.waitFor() != 0) throw new IOException("lame failed for " + path);
        wav.delete();
    }
}
