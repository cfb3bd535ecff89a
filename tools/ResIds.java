/*
 * Makes an aapt v1 link land on the resource ids recorded in a committed R.java. pin runs before
 * the link: it turns R.java into public.xml and ids.xml with attr moved to type 0x01, and prints
 * the two type ids that were exchanged. After the link, swap takes those two ids and exchanges
 * them back in the APK's binary tables and in the generated R texts, so every id returns to its
 * committed value; check then compares the pinned entries with the linked R.txt. sanitize prepares
 * library res folders before the link, and rjava builds per-library R classes from the linked
 * R.txt. The modes share no state except the static A and B, which swap sets from its arguments.
 */
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Keeps the app's resource ids equal to a committed R.java although aapt v1 is used.
 * Run with the JDK's source launcher: java tools/ResIds.java MODE ...
 *
 *  pin   R.java appResDir outDir  -> outDir/values/public.xml pinning the R.java id of every resource
 *        that appResDir defines, ids.xml defining (and pinning) every R.id entry, and pinned.txt beside outDir
 *        listing the pinned "type/field" entries for `check`.
 *        aapt v1 aborts ("First type is not attr!") unless attr is type 0x01, so attr is pinned
 *        to 0x01 and whatever R.java has at 0x01 (anim) to attr's committed type id; prints
 *        "A B", the two type ids that `swap` must exchange afterwards (or nothing).
 *  swap  A B apk [text files...] -> exchanges package-0x7f type ids A and B everywhere in the
 *        APK (resources.arsc: type/typeSpec ids, type-name pool, references, style parents and
 *        keys; compiled XML: resource map, typed attribute values) and in R.txt / R.java texts.
 *  check R.java R.txt pinned.txt  -> fails unless every pinned int of R.java equals the linked id.
 *  sanitize fwAttrs.txt aarDir...  -> rewrites aapt2-only syntax in AAR res/ so aapt v1 (API 29
 *        framework) links it: <id>, <macro>, % dimens, format= on android: attr refs, forward
 *        @id refs in layouts; drops -v30+ qualified dirs and styleable refs to framework attrs
 *        newer than API 29 (rjava then gives those styleable indices a placeholder 0 attr).
 *  rjava R.txt genDir appPkg aarDir... -> R.java for each AAR package with the symbols of the AAR's
 *        own R.txt and the linked values (like AGP; aapt's --extra-packages would copy all
 *        ~5000 symbols into every package).
 */
public class ResIds {
    /**
     * Matches the nested class lines of R.java; readRJava keeps the last match as the current type
     * until the next class line.
     */
    static final Pattern CLASS = Pattern.compile("static final class (\\w+)");
    /**
     * Accepts hex or decimal values, with or without final, so both generated and hand-edited
     * R.java lines parse.
     */
    static final Pattern FIELD = Pattern.compile("public static (?:final )?int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|-?\\d+)\\s*;");

    /** type -> (field name -> id), styleable skipped. */
    static Map<String, Map<String, Integer>> readRJava(Path p) throws IOException {
        // TreeMaps keep types and fields sorted, so the generated files come out in a stable order
        // on every run.
        Map<String, Map<String, Integer>> out = new TreeMap<>();
        String type = null;
        for (String line : Files.readAllLines(p)) {
            Matcher c = CLASS.matcher(line);
            if (c.find()) { type = c.group(1); continue; }
            Matcher f = FIELD.matcher(line);
            // Styleable int fields are indices into attribute arrays, not resource ids, so they
            // are never pinned or checked.
            if (type != null && !type.equals("styleable") && f.find()) {
                String v = f.group(2);
                // parseUnsignedInt accepts hex values with the top bit set (for example "ffffffff"
                // gives -1), where parseInt would throw.
                int id = v.startsWith("0x") ? Integer.parseUnsignedInt(v.substring(2), 16) : Integer.parseInt(v);
                out.computeIfAbsent(type, k -> new TreeMap<>()).put(f.group(1), id);
            }
        }
        return out;
    }

    public static void main(String[] a) throws Exception {
        switch (a[0]) {
            case "pin" -> pin(Paths.get(a[1]), Paths.get(a[2]), Paths.get(a[3]));
            case "swap" -> {
                // Integer.decode reads both the decimal pair that pin prints, such as "1 3", and
                // hex forms such as "0x01".
                A = Integer.decode(a[1]); B = Integer.decode(a[2]);
                swapApk(Paths.get(a[3]));
                for (int i = 4; i < a.length; i++) swapText(Paths.get(a[i]));
            }
            case "check" -> check(Paths.get(a[1]), Paths.get(a[2]), Paths.get(a[3]));
            case "sanitize" -> sanitize(Paths.get(a[1]), Arrays.copyOfRange(a, 2, a.length));
            case "rjava" -> rjava(Paths.get(a[1]), Paths.get(a[2]), a[3], Arrays.copyOfRange(a, 4, a.length));
            default -> throw new IllegalArgumentException(a[0]);
        }
    }

    // ---------------------------------------------------------------- pin
    static void pin(Path rJava, Path res, Path outDir) throws IOException {
        Map<String, Map<String, Integer>> r = readRJava(rJava);
        // real resource names: R field names turn '.' into '_' (styles mostly)
        Map<String, String> realName = new HashMap<>();
        Pattern named = Pattern.compile("<(\\w+)\\s[^>]*?name=\"([^\"]+)\"");
        // Only dotted names are recorded, so a field such as Theme_App maps back to the style
        // Theme.App; undotted names fall through getOrDefault unchanged.
        if (Files.isDirectory(res)) try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(x -> x.toString().endsWith(".xml") && x.getParent().getFileName().toString().startsWith("values")).toList()) {
                Matcher m = named.matcher(Files.readString(f));
                while (m.find()) if (m.group(2).contains(".")) realName.put(m.group(2).replace('.', '_'), m.group(2));
            }
        }
        Set<String> defined = defined(res);
        Set<Integer> used = new TreeSet<>();
        // Collects the type byte of every committed id, for example 0x02 from 0x7f020005, so a
        // free slot can be found for the type displaced from 0x01.
        r.values().forEach(m -> m.values().forEach(id -> used.add((id >> 16) & 0xff)));
        // Reads the type of the first attr field, assuming all attr ids share one type; -1 means
        // R.java has no attr class.
        int attrType = r.containsKey("attr") ? (r.get("attr").values().iterator().next() >> 16) & 0xff : -1;
        int swapA = 0, swapB = 0;
        // attr at 0x03 with 0x01 taken gives swap 1 and 3; with no attr but 0x01 taken, the first
        // unused type from 2 upward becomes the partner; attr already at 0x01, or no attr and 0x01
        // free, gives no swap.
        if (attrType != 1 && used.contains(1)) {
            if (attrType < 0) { attrType = 2; while (used.contains(attrType)) attrType++; }
            swapA = 1; swapB = attrType;
        } else if (attrType > 1) { swapA = 1; swapB = attrType; }
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- generated from R.java by tools/ResIds.java; pre-swap type ids -->\n<resources>\n");
        StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        StringBuilder pinned = new StringBuilder();
        for (var t : r.entrySet()) {
            for (var e : t.getValue().entrySet()) {
                // R.id entries are always pinned because ids.xml defines them; any other entry is
                // pinned only if the app's own res defines it, so library resources are left for
                // aapt to number.
                if (!t.getKey().equals("id") && !defined.contains(t.getKey() + "/" + e.getKey())) continue;
                pinned.append(t.getKey()).append('/').append(e.getKey()).append('\n');
                int id = e.getValue(), type = (id >> 16) & 0xff;
                // Writes the pre-swap id. With anim 0x7f010003 and attr 0x7f030000 committed (swap
                // 1 and 3), anim is pinned as 0x7f030003 and attr as 0x7f010000, and swap later
                // turns them back into the committed ids.
                if (swapA != 0 && type == swapA) type = swapB; else if (swapA != 0 && type == swapB) type = swapA;
                // The mask keeps the package byte and the 16-bit entry index and replaces only the
                // type byte.
                int pre = (id & 0xff00ffff) | (type << 16);
                String name = realName.getOrDefault(e.getKey(), e.getKey());
                pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", t.getKey(), name, pre));
                if (t.getKey().equals("id")) ids.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n");
            }
        }
        Path values = outDir.resolve("values");
        Files.createDirectories(values);
        Files.writeString(values.resolve("public.xml"), pub.append("</resources>\n"));
        Files.writeString(values.resolve("ids.xml"), ids.append("</resources>\n"));
        // pinned.txt goes beside outDir rather than inside it, so it is not compiled as a
        // resource; check reads it after the link.
        Files.writeString(outDir.resolveSibling("pinned.txt"), pinned);
        // Printed in decimal for the calling script to pass to swap; printing nothing means no
        // swap is needed.
        if (swapA != 0) System.out.println(swapA + " " + swapB);
    }

    /** "type/field" of every resource appResDir defines (files by folder type, values by element). */
    static Set<String> defined(Path res) throws IOException {
        Set<String> out = new HashSet<>();
        if (!Files.isDirectory(res)) return out;
        // The element name may hold one hyphen, to cover string-array, integer-array and
        // declare-styleable; the type group is read only when type comes after name in the same
        // tag, so an <item> with type before name is not recorded.
        Pattern value = Pattern.compile("<(\\w+(?:-\\w+)?)\\s[^>]*?name=\"([^\"]+)\"(?:[^>]*?type=\"(\\w+)\")?");
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(Files::isRegularFile).toList()) {
                // Qualifiers are dropped from the folder name, for example drawable-hdpi gives
                // drawable.
                String dir = f.getParent().getFileName().toString().split("-")[0];
                // Strips the extension together with a nine-patch .9, so btn.9.png gives btn.
                String name = f.getFileName().toString().replaceFirst("(\\.9)?\\.[^.]+$", "");
                if (!dir.equals("values")) { out.add(dir + "/" + name); continue; }
                Matcher m = value.matcher(Files.readString(f));
                while (m.find()) {
                    String el = m.group(1), type = switch (el) {
                        case "item" -> m.group(3);
                        case "string-array", "integer-array" -> "array";
                        case "declare-styleable" -> "styleable";
                        default -> el;
                    };
                    // Dots become underscores so that entries compare equal to R field names.
                    if (type != null) out.add(type + "/" + m.group(2).replace('.', '_'));
                }
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- check
    static void check(Path rJava, Path rTxt, Path pinnedList) throws IOException {
        Set<String> pinned = new HashSet<>(Files.readAllLines(pinnedList));
        Map<String, Integer> linked = new HashMap<>();
        for (String l : Files.readAllLines(rTxt)) {
            String[] f = l.split(" ");
            // Only four-field "int type name value" lines are kept; int[] styleable lines start
            // with "int[]" and are skipped.
            if (f.length == 4 && f[0].equals("int")) linked.put(f[1] + "/" + f[2], Integer.decode(f[3]));
        }
        int n = 0, bad = 0;
        for (var t : readRJava(rJava).entrySet())
            for (var e : t.getValue().entrySet()) {
                if (!pinned.contains(t.getKey() + "/" + e.getKey())) continue;
                n++;
                Integer v = linked.get(t.getKey() + "/" + e.getKey());
                if (v == null) { System.err.println("R.java check: " + t.getKey() + "/" + e.getKey() + " is not a linked resource"); bad++; }
                else if (!v.equals(e.getValue())) { System.err.printf("R.java check: %s/%s committed 0x%08x, linked 0x%08x%n", t.getKey(), e.getKey(), e.getValue(), v); bad++; }
            }
        // A nonzero exit code makes the calling build step fail when any pinned id moved.
        if (bad > 0) { System.err.println(bad + " mismatch(es)"); System.exit(1); }
        System.out.println("R.java check: all " + n + " pinned committed ids match the linked resource table");
    }

    // ---------------------------------------------------------------- sanitize
    static void sanitize(Path fwAttrs, String[] dirs) throws IOException {
        // One API 29 framework attr name per line; styleable refs to android: attrs outside this
        // set are removed below.
        Set<String> fw = new HashSet<>(Files.readAllLines(fwAttrs));
        Pattern macroDef = Pattern.compile("\\s*<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL);
        Pattern macroRef = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        Pattern styleable = Pattern.compile("<declare-styleable[^>]*>.*?</declare-styleable>", Pattern.DOTALL);
        Pattern fwAttrRef = Pattern.compile("\\s*<attr[^>]*name=\"android:([A-Za-z0-9_]+)\"[^>]*/>");
        Map<String, String> macros = new HashMap<>();
        // All res XML of every AAR is read first and written later, because a macro may be defined
        // in one library and used in another.
        Map<Path, String> files = new LinkedHashMap<>();
        for (String d : dirs) {
            Path res = Paths.get(d, "res");
            if (!Files.isDirectory(res)) continue;
            // -v30 and newer need a newer framework-res: drop them, but keep a placeholder for
            // colors that exist only there (material's dynamic palette) so R symbols still exist
            Set<String> onlyNew = new TreeSet<>(), kept = new HashSet<>();
            // Covers the three ways a color is defined: <color>, <item type="color" name> and
            // <item name type="color">.
            Pattern colorDef = Pattern.compile("<(?:color|item type=\"color\") name=\"([^\"]+)\"|<item name=\"([^\"]+)\" type=\"color\"");
            try (Stream<Path> s = Files.list(res)) {
                for (Path q : s.toList()) {
                    String qn = q.getFileName().toString();
                    // Only a -vNN qualifier at the end of the folder name counts; values-night-v31
                    // is dropped while values-v23 is kept.
                    Matcher v = Pattern.compile("-v(\\d+)$").matcher(qn);
                    Set<String> into = v.find() && Integer.parseInt(v.group(1)) >= 30 ? onlyNew : kept;
                    try (Stream<Path> fs = Files.list(q)) {
                        for (Path f : fs.toList()) {
                            // A file in a color folder defines a color named after the file.
                            if (qn.startsWith("color")) into.add(f.getFileName().toString().replaceFirst("\\.xml$", ""));
                            else if (qn.startsWith("values")) {
                                Matcher c = colorDef.matcher(Files.readString(f));
                                while (c.find()) into.add(c.group(1) != null ? c.group(1) : c.group(2));
                            }
                        }
                    }
                    // The folder's colors are read before it is deleted, so onlyNew can still list
                    // them.
                    if (into == onlyNew) deleteTree(q);
                }
            }
            // A color that also exists in a kept folder needs no placeholder.
            onlyNew.removeAll(kept);
            if (!onlyNew.isEmpty()) {
                StringBuilder stub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
                // Each placeholder is fully transparent; it only keeps the R symbol linkable.
                for (String c : onlyNew) stub.append("    <color name=\"").append(c).append("\">#00000000</color>\n");
                Files.createDirectories(res.resolve("values"));
                Files.writeString(res.resolve("values/aapt1-v30-placeholders.xml"), stub.append("</resources>\n"));
            }
            try (Stream<Path> s = Files.walk(res)) {
                // Files are collected after the deletions, so dropped folders are never read again
                // or rewritten.
                for (Path f : s.filter(x -> x.toString().endsWith(".xml")).toList()) files.put(f, Files.readString(f));
            }
        }
        for (var e : files.entrySet()) {
            String dir = e.getKey().getParent().getFileName().toString(), t = e.getValue();
            if (dir.startsWith("values")) {
                // A macro name defined twice keeps the body read last.
                Matcher m = macroDef.matcher(t);
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
                t = macroDef.matcher(t).replaceAll("");
                t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                // Both attribute orders are handled: format before name here, after name on the
                // next line.
                t = t.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
                t = t.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
                // Only values ending in % or %p match, for example 50%p becomes a fraction item;
                // plain numeric dimens are left alone.
                t = t.replaceAll("<dimen name=\"([^\"]+)\">(-?[0-9.]+%p?)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                // Inside each declare-styleable block, self-closing android: attr refs absent from
                // the API 29 list are removed; quoteReplacement keeps any $ or backslash in the
                // kept text literal.
                t = styleable.matcher(t).replaceAll(r -> Matcher.quoteReplacement(fwAttrRef.matcher(r.group()).replaceAll(
                        a -> fw.contains(a.group(1)) ? Matcher.quoteReplacement(a.group()) : "")));
            } else if (dir.startsWith("layout")) {
                t = t.replace("\"@id/", "\"@+id/");     // aapt v1 has no forward @id references
            }
            e.setValue(t);
        }
        for (var e : files.entrySet()) {
            String t = e.getValue();
            // Up to five passes expand macros that refer to other macros; an unknown macro is left
            // as written, and every file is written back even if unchanged.
            for (int i = 0; i < 5 && t.contains("@macro/"); i++)
                t = macroRef.matcher(t).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
            Files.writeString(e.getKey(), t);
        }
    }

    static void deleteTree(Path p) throws IOException {
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse path order deletes children before their parent folder, which Files.delete
            // needs for a non-empty directory.
            for (Path q : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(q);
        }
    }

    // ---------------------------------------------------------------- rjava
    static void rjava(Path linkedTxt, Path gen, String appPkg, String[] aarDirs) throws IOException {
        Map<String, String> linked = new HashMap<>();           // "type name" -> value text
        for (String l : Files.readAllLines(linkedTxt)) {
            // A limit of 4 keeps an int[] value such as "{ 0x7f030001, 0x7f030002 }" whole despite
            // its spaces.
            String[] f = l.split(" ", 4);
            if (f.length == 4) linked.put(f[1] + " " + f[2], f[3]);
        }
        Pattern pkgAttr = Pattern.compile("package=\"([^\"]+)\"");
        Map<String, TreeMap<String, TreeMap<String, String>>> byPkg = new TreeMap<>();  // pkg -> type -> name -> decl
        int missing = 0;
        for (String d : aarDirs) {
            Path txt = Paths.get(d, "R.txt"), mf = Paths.get(d, "AndroidManifest.xml");
            if (!Files.isRegularFile(txt) || !Files.isRegularFile(mf)) continue;
            Matcher m = pkgAttr.matcher(Files.readString(mf));
            // The app's own package is skipped, since its R class is not written here.
            if (!m.find() || m.group(1).equals(appPkg)) continue;
            // AARs sharing a package merge into one R class; a name seen twice keeps the later
            // declaration.
            var types = byPkg.computeIfAbsent(m.group(1), k -> new TreeMap<>());
            List<String> lines = Files.readAllLines(txt);
            // styleable children whose attr was not linked (framework attr newer than API 29):
            // they get index 0 of a copy of the linked array prefixed with 0 (never matches)
            Map<String, List<String>> lost = new HashMap<>();
            List<String> arrays = new ArrayList<>();
            for (String l : lines) if (l.startsWith("int[] styleable ")) arrays.add(l.split(" ", 4)[2]);
            for (String l : lines) {
                String[] g = l.split(" ", 4);
                // Considers only styleable index entries that the link did not produce.
                if (g.length < 3 || !l.startsWith("int styleable ") || linked.containsKey("styleable " + g[2])) continue;
                // The longest matching array wins, so ViewGroup_Layout_android_x attaches to
                // ViewGroup_Layout rather than ViewGroup.
                arrays.stream().filter(x -> g[2].startsWith(x + "_") && linked.containsKey("styleable " + x))
                      .max(Comparator.comparingInt(String::length))
                      .ifPresent(x -> lost.computeIfAbsent(x, k -> new ArrayList<>()).add(g[2]));
            }
            // The linked map is copied before it is changed, so one AAR's placeholders never reach
            // the next AAR.
            Map<String, String> vals = lost.isEmpty() ? linked : new HashMap<>(linked);
            for (var x : lost.entrySet()) {
                int k = x.getValue().size();
                String arr = vals.get("styleable " + x.getKey());
                // Prepends k zero ids: with k=1, "{ 0x01010000, 0x7f030001 }" becomes "{ 0,
                // 0x01010000, 0x7f030001 }"; substring(1) removes the old opening brace.
                vals.put("styleable " + x.getKey(), "{ " + "0, ".repeat(k) + arr.substring(1).trim());
                for (String c : vals.keySet().stream().filter(n -> n.startsWith("styleable " + x.getKey() + "_")).toList())
                    vals.put(c, String.valueOf(Integer.parseInt(vals.get(c)) + k));
                // The unlinked children take indices 0 to k-1, which point at the zero entries.
                for (int i = 0; i < k; i++) vals.put("styleable " + x.getValue().get(i), String.valueOf(i));
            }
            for (String l : lines) {
                String[] f = l.split(" ", 4);
                if (f.length < 3) continue;
                String v = vals.get(f[1] + " " + f[2]);
                // Symbols with no linked value are counted and left out of the generated class.
                if (v == null) { missing++; continue; }
                String decl = f[0].equals("int[]")
                    ? "public static final int[] " + f[2] + " = " + v + ";"
                    : "public static final int " + f[2] + " = " + v + ";";
                types.computeIfAbsent(f[1], k -> new TreeMap<>()).put(f[2], decl);
            }
        }
        for (var p : byPkg.entrySet()) {
            if (p.getValue().isEmpty()) continue;
            StringBuilder sb = new StringBuilder("/* generated by tools/ResIds.java from the AAR's R.txt and the linked ids */\n");
            sb.append("package ").append(p.getKey()).append(";\n\npublic final class R {\n    private R() {}\n");
            for (var t : p.getValue().entrySet()) {
                sb.append("    public static final class ").append(t.getKey()).append(" {\n        private ").append(t.getKey()).append("() {}\n");
                for (String decl : t.getValue().values()) sb.append("        ").append(decl).append('\n');
                sb.append("    }\n");
            }
            Path out = gen.resolve(p.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.append("}\n"));
        }
        // Printed only as a note; unlinked symbols do not fail the run.
        if (missing > 0) System.err.println("note: " + missing + " symbols of library R.txt files are not linked (stale transitive entries; only a problem if code uses them)");
    }

    // ---------------------------------------------------------------- swap
    static int A, B;

    /**
     * Exchanges A and B and leaves every other type as it is, so applying it twice restores the
     * input; with A equal to B it changes nothing.
     */
    static int swapType(int t) { return t == A ? B : t == B ? A : t; }

    static int swapId(int id) {
        // Only app-package ids (package byte 0x7f) are touched; framework ids such as 0x0101xxxx
        // pass through.
        if ((id >>> 24) != 0x7f) return id;
        // With A=1 and B=3, 0x7f030005 becomes 0x7f010005.
        return (id & 0xff00ffff) | (swapType((id >>> 16) & 0xff) << 16);
    }

    /**
     * Reads through the buffer's little-endian order and widens to an unsigned value.
     */
    static int u16(ByteBuffer b, int off) { return b.getShort(off) & 0xffff; }

    /** Res_value {u16 size; u8 res0; u8 dataType; u32 data} */
    static void value(ByteBuffer b, int off) {
        int dataType = b.get(off + 3) & 0xff;
        // TYPE_REFERENCE, TYPE_ATTRIBUTE, TYPE_DYNAMIC_REFERENCE, TYPE_DYNAMIC_ATTRIBUTE
        if (dataType == 0x01 || dataType == 0x02 || dataType == 0x07 || dataType == 0x08)
            b.putInt(off + 4, swapId(b.getInt(off + 4)));
    }

    static void arsc(ByteBuffer b) {
        // The table header holds its header size at 2 and the total size at 4; top-level chunks
        // are walked by their own size fields.
        int pos = u16(b, 2), end = b.getInt(4);
        while (pos < end) {
            // Chunk type 0x0200 is a package chunk; its id at offset 8 must be 0x7f.
            if (u16(b, pos) == 0x0200 && b.getInt(pos + 8) == 0x7f) pkg(b, pos);
            pos += b.getInt(pos + 4);
        }
    }

    static void pkg(ByteBuffer b, int p) {
        // ResTable_package: header(8) id(4) name(256) typeStrings(4) ...
        int pool = p + b.getInt(p + 12 + 256);
        // stringCount sits at pool+8, and the offset array follows the pool header, whose size is
        // at pool+2.
        int count = b.getInt(pool + 8), offsets = pool + u16(b, pool + 2);
        // Type id n is name n-1 in the pool, so an id beyond the count has no name to move.
        if (Math.max(A, B) > count) throw new IllegalStateException("type id beyond type string pool");
        int oa = b.getInt(offsets + 4 * (A - 1)), ob = b.getInt(offsets + 4 * (B - 1));
        // Exchanging the two name offsets renames the types: with A=1 and B=3, name 0 now reads as
        // what type 3 was called.
        b.putInt(offsets + 4 * (A - 1), ob);
        b.putInt(offsets + 4 * (B - 1), oa);
        // Pool flags sit at pool+16; after the exchange the names may no longer be in sorted
        // order.
        b.putInt(pool + 16, b.getInt(pool + 16) & ~1); // clear SORTED_FLAG
        // Walks the package's child chunks, starting after the package header.
        int pos = p + u16(b, p + 2), end = p + b.getInt(p + 4);
        while (pos < end) {
            int type = u16(b, pos), hs = u16(b, pos + 2), size = b.getInt(pos + 4);
            if (type == 0x0202) {                  // ResTable_typeSpec
                // The type id byte of a typeSpec chunk sits at offset 8.
                b.put(pos + 8, (byte) swapType(b.get(pos + 8) & 0xff));
            } else if (type == 0x0201) {           // ResTable_type
                b.put(pos + 8, (byte) swapType(b.get(pos + 8) & 0xff));
                // ResTable_type holds id at 8, flags at 9, entryCount at 12 and entriesStart at
                // 16; entry offsets follow the chunk header.
                int flags = b.get(pos + 9) & 0xff, n = b.getInt(pos + 12), start = pos + b.getInt(pos + 16);
                for (int i = 0; i < n; i++) {
                    int eo;
                    // A sparse table holds (index, offset/4) pairs, so the offset half is
                    // multiplied by 4.
                    if ((flags & 0x01) != 0) eo = u16(b, pos + hs + 4 * i + 2) * 4;         // sparse
                    else if ((flags & 0x02) != 0) { int v = u16(b, pos + hs + 2 * i); if (v == 0xffff) continue; eo = v * 4; }
                    else { eo = b.getInt(pos + hs + 4 * i); if (eo == -1) continue; }
                    int e = start + eo, esize = u16(b, e), eflags = u16(b, e + 2);
                    // Compact entries store their value inline in a different layout, which this
                    // walk does not read.
                    if ((eflags & 0x0008) != 0) throw new IllegalStateException("compact entries unsupported");
                    // For a complex entry, the parent is at 8 and the map count at 12, and each
                    // 12-byte map holds an attr id key followed by an 8-byte Res_value.
                    if ((eflags & 0x0001) != 0) {  // ResTable_map_entry: parent, count, maps
                        b.putInt(e + 8, swapId(b.getInt(e + 8)));
                        int m = e + esize, c = b.getInt(e + 12);
                        for (int j = 0; j < c; j++, m += 12) {
                            b.putInt(m, swapId(b.getInt(m)));
                            value(b, m + 4);
                        }
                    } else {
                        // A simple entry's single Res_value follows its header, whose size was
                        // read into esize.
                        value(b, e + esize);
                    }
                }
            }
            pos += size;
        }
    }

    static void xml(ByteBuffer b) {
        // Walks the binary XML chunks after the file header.
        int pos = u16(b, 2), end = b.getInt(4);
        while (pos < end) {
            int type = u16(b, pos), hs = u16(b, pos + 2), size = b.getInt(pos + 4);
            if (type == 0x0180) {                  // resource map: attr ids of attribute names
                // The resource map is a plain array of 32-bit attr ids, one per attribute name
                // string.
                for (int q = pos + hs; q < pos + size; q += 4) b.putInt(q, swapId(b.getInt(q)));
            } else if (type == 0x0102) {           // start element
                // The attribute array is read from the element extension: start at +8, entry size
                // at +10 and count at +12; each attribute has its typed value at +12.
                int ext = pos + hs, aStart = u16(b, ext + 8), aSize = u16(b, ext + 10), aCount = u16(b, ext + 12);
                for (int i = 0; i < aCount; i++) value(b, ext + aStart + i * aSize + 12);
            } else if (type == 0x0104) {           // CDATA
                // The CDATA extension holds a 4-byte string ref before its typed value.
                value(b, pos + hs + 4);
            }
            pos += size;
        }
    }

    static void swapApk(Path apk) throws IOException {
        // The rewritten archive goes to a sibling .tmp file and replaces the APK only after both
        // streams are closed.
        Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(apk));
             ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // readAllBytes reads only the current entry's data, up to the next entry.
                byte[] d = in.readAllBytes();
                ByteBuffer b = ByteBuffer.wrap(d).order(ByteOrder.LITTLE_ENDIAN);
                if (e.getName().equals("resources.arsc")) arsc(b);
                else if (e.getName().endsWith(".xml") && d.length > 8 && u16(b, 0) == 0x0003 && u16(b, 2) == 8) xml(b);
                ZipEntry o = new ZipEntry(e.getName());
                o.setMethod(e.getMethod());
                // ZipOutputStream needs the size and CRC of a STORED entry before its data, and
                // throws without them.
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32(); crc.update(d);
                    o.setSize(d.length); o.setCompressedSize(d.length); o.setCrc(crc.getValue());
                }
                out.putNextEntry(o);
                out.write(d);
                out.closeEntry();
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    }

    /** R.txt / R.java: rewrite 0x7fTTxxxx literals. */
    static void swapText(Path p) throws IOException {
        // Matches app ids of eight hex digits, splitting out the type byte and the 4-digit entry.
        Matcher m = Pattern.compile("0x7f([0-9a-fA-F]{2})([0-9a-fA-F]{4})").matcher(Files.readString(p));
        StringBuilder sb = new StringBuilder();
        while (m.find())
            m.appendReplacement(sb, String.format("0x7f%02x%s", swapType(Integer.parseInt(m.group(1), 16)), m.group(2)));
        m.appendTail(sb);
        Files.writeString(p, sb);
    }
}
