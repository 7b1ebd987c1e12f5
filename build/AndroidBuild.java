/*
 * Turns the AARs under the build dir's aars folder into plain class files and aapt inputs, then
 * runs aapt. main checks a stamp file in aar-work against the newest time under aars, and only
 * when the stamp is stale does it wipe aar-work and call unpackAll for the main and test sets.
 * unpackAll expands each AAR's jars through unpackJar, which passes the class files of the two
 * prefixed libraries through jetify; it also writes res XML through rewriteRes and stores each
 * manifest package in aar-work/packages. main then reads the res folders and package files back
 * from disk, so a fresh run still sees them, and builds the aapt command from them.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven (exec-maven-plugin, generate-sources): Maven puts no AAR on a class path, so this unpacks
 * the AARs that the dependency plugin copied (target/aars/main into target/classes, target/aars/test into
 * target/test-classes), gathers their resources, and runs Debian's aapt over the app's and the libraries' resources
 * to make the R sources and the resource table that Robolectric reads (target/resources.ap_).
 * Args: basedir, build dir, framework-res.apk, extra packages (":"-separated).
 */
public class AndroidBuild {
    /** Class names that two libraries built against the old support library refer to, as Jetifier maps them. */
    private static final String[][] JETIFY = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/v4/view/NestedScrollingChild", "androidx/core/view/NestedScrollingChild"},
        {"android/support/v4/view/NestedScrollingParent", "androidx/core/view/NestedScrollingParent"},
        {"android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView"},
        {"android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"},
        {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
    };

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]);
        Path target = Paths.get(args[1]);
        String framework = args[2];
        // TreeSet sorts and drops duplicates, so "b:a:b" gives {a, b} and a stable
        // --extra-packages order; library packages found below are merged into the same set.
        Set<String> packages = new TreeSet<>(Arrays.asList(args[3].split(":")));

        Path work = target.resolve("aar-work");
        Path stamp = work.resolve("unpacked.stamp");
        List<Path> libRes = new ArrayList<>();
        Path libResRoot = work.resolve("res");
        // Fresh needs the stamp, target/classes, and no file or folder under aars newer than the
        // stamp. With the stamp at time 1000 and an AAR copied at 1200, newest returns 1200 and
        // everything is unpacked again.
        boolean fresh = Files.exists(stamp) && Files.exists(target.resolve("classes"))
                && newest(target.resolve("aars")) <= Files.getLastModifiedTime(stamp).toMillis();
        if (!fresh) {
            // Wiping aar-work removes res copies and package files of AARs that are gone. classes
            // and test-classes are not wiped, so files unpacked there are overwritten path by
            // path.
            deleteTree(work);
            unpackAll(target.resolve("aars/main"), target.resolve("classes"), libResRoot, work);
            // A null resRoot makes unpackAll skip res and manifest entries, so test AARs add only
            // classes.
            unpackAll(target.resolve("aars/test"), target.resolve("test-classes"), null, work);
            // aar-work may not exist yet when no main AAR had resources or a package, and the
            // stamp needs its folder.
            Files.createDirectories(work);
            Files.write(stamp, new byte[0]);
        }
        // Library resources sit at aar-work/res/<aar name>/res; sorting by AAR name fixes the
        // order of the -S flags below.
        if (Files.isDirectory(libResRoot)) {
            try (Stream<Path> s = Files.list(libResRoot)) {
                s.sorted().map(p -> p.resolve("res")).filter(Files::isDirectory).forEach(libRes::add);
            }
        }
        for (Path p : libRes) {
            // The package file shares the library folder's name, since both are the AAR file name
            // without .aar. A library whose manifest had no package attribute adds nothing here.
            Path pkg = work.resolve("packages").resolve(p.getParent().getFileName().toString());
            if (Files.exists(pkg)) {
                packages.add(new String(Files.readAllBytes(pkg)).trim());
            }
        }

        Path gen = target.resolve("generated-sources/r");
        // Clearing gen first keeps R sources of packages that are no longer listed from lingering.
        deleteTree(gen);
        Files.createDirectories(gen);
        // -f lets aapt overwrite its output, -m puts each R source in folders matching its
        // package, and --auto-add-overlay accepts resources found only in the later -S folders.
        // The app's src/main/res comes first, and aapt gives the earliest -S folder precedence
        // when two define the same resource.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (Path p : libRes) {
            cmd.add("-S");
            cmd.add(p.toString());
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        // -I links against the platform resources and -J is where the R sources go.
        // --extra-packages writes the same R class again under each listed package, so library
        // code that refers to its own R compiles. -F writes the resource table.
        cmd.addAll(Arrays.asList("-I", framework, "-J", gen.toString(),
                "--extra-packages", String.join(":", packages),
                "-F", target.resolve("resources.ap_").toString()));
        // inheritIO sends aapt's output to the Maven console; waitFor blocks until aapt ends, and
        // any non-zero exit fails the build step.
        Process process = new ProcessBuilder(cmd).inheritIO().start();
        int rc = process.waitFor();
        if (rc != 0) {
            throw new IllegalStateException("aapt failed: " + rc);
        }
    }

    /**
     * A missing aars folder, as when a scope has no AARs, makes this a no-op. AARs are handled in
     * name order, so when two write the same class path, the later name wins.
     */
    private static void unpackAll(Path aars, Path classes, Path resRoot, Path work) throws IOException {
        if (!Files.isDirectory(aars)) {
            return;
        }
        Files.createDirectories(classes);
        List<Path> files;
        try (Stream<Path> s = Files.list(aars)) {
            files = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : files) {
            // The AAR name without .aar keys both its res folder and its package file; for
            // example, lib-1.0.aar maps to aar-work/res/lib-1.0/res and aar-work/packages/lib-1.0.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            boolean jetify = name.startsWith("refresh-layout-kernel") || name.startsWith("roundedimageview");
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) {
                        continue;
                    }
                    // The main classes.jar and any bundled jars under libs/ are merged into the
                    // same class folder. Entries other than jars, res/ files and the manifest are
                    // ignored.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(e)) {
                            unpackJar(in, classes, jetify);
                        }
                    } else if (resRoot != null && n.startsWith("res/")) {
                        // Entry res/values/values.xml of lib-1.0 becomes
                        // aar-work/res/lib-1.0/res/values/values.xml, keeping the res folder
                        // layout that aapt expects.
                        Path out = resRoot.resolve(name).resolve(n);
                        Files.createDirectories(out.getParent());
                        byte[] data = zip.getInputStream(e).readAllBytes();
                        if (n.endsWith(".xml")) {
                            data = rewriteRes(n, new String(data, "UTF-8")).getBytes("UTF-8");
                        }
                        Files.write(out, data);
                    } else if (resRoot != null && n.equals("AndroidManifest.xml")) {
                        // Only the first package="..." match in the manifest text is taken, so an
                        // AAR declaring package="com.example.lib" stores com.example.lib.
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                                .matcher(new String(zip.getInputStream(e).readAllBytes(), "UTF-8"));
                        if (m.find()) {
                            Path pkg = work.resolve("packages").resolve(name);
                            Files.createDirectories(pkg.getParent());
                            Files.write(pkg, m.group(1).getBytes("UTF-8"));
                        }
                    }
                }
            }
        }
    }

    /** aapt v1 takes library resources only after these rewrites. */
    private static String rewriteRes(String name, String xml) {
        // Values files get three rewrites. <id name="x"/> becomes <item type="id" name="x"/>. A
        // format attribute is stripped from any attr tag whose name starts with android:, whether
        // format comes after or before the name, so <attr name="android:textSize"
        // format="dimension"/> becomes <attr name="android:textSize"/>.
        if (name.startsWith("res/values")) {
            xml = xml.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            xml = xml.replaceAll("(<attr[^>]*name=\"android:[^\"]+\"[^>]*?)\\s+format=\"[^\"]*\"", "$1");
            xml = xml.replaceAll("(<attr[^>]*?)\\s+format=\"[^\"]*\"([^>]*name=\"android:[^\"]+\")", "$1$2");
            return xml;
        }
        // In other XML, such as layouts, each ="@id/ becomes ="@+id/, so
        // android:layout_below="@id/title" declares the id instead of needing it to exist already.
        return xml.replace("=\"@id/", "=\"@+id/");
    }

    /**
     * Reads the nested jar straight from the AAR entry stream, without a temporary file; the
     * caller's try-with-resources closes that stream.
     */
    private static void unpackJar(InputStream in, Path classes, boolean jetify) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            // && binds tighter than ||, so META-INF entries are dropped except services.
            // ServiceLoader registration files therefore reach the class folder, while manifests
            // and signature files do not.
            if (e.isDirectory() || n.startsWith("META-INF/") && !n.startsWith("META-INF/services/")) {
                continue;
            }
            Path out = classes.resolve(n);
            Files.createDirectories(out.getParent());
            byte[] data = zin.readAllBytes();
            // Only the class files of the two prefixed libraries are rewritten; every other entry
            // is copied byte for byte.
            if (jetify && n.endsWith(".class")) {
                data = jetify(data);
            }
            Files.write(out, data);
        }
    }

    /** Rewrites the class names in a class file's constant pool (its UTF-8 entries), as Jetifier does. */
    private static byte[] jetify(byte[] data) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(buf);
        // The magic number and the minor and major versions are copied unchanged before the
        // constant pool.
        out.writeInt(in.readInt());
        out.writeShort(in.readUnsignedShort());
        out.writeShort(in.readUnsignedShort());
        // The pool count is one more than the number of slots, since indices start at 1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1:
                    // Tag 1 is a UTF-8 entry. readUTF and writeUTF use the same length-prefixed
                    // modified UTF-8 as the class file, so the new length is written for the
                    // longer name. Replacement is by substring, so descriptors such as
                    // Landroid/support/v4/view/ViewCompat; are rewritten too.
                    String s = in.readUTF();
                    for (String[] map : JETIFY) {
                        s = s.replace(map[0], map[1]);
                    }
                    out.writeUTF(s);
                    break;
                // Four-byte entries: integer, float, field, method and interface-method refs,
                // name-and-type, dynamic and invokedynamic.
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
                    out.writeInt(in.readInt());
                    break;
                case 5: case 6:
                    out.writeLong(in.readLong());
                    // Long and double take two pool slots, so the index also skips the unusable
                    // slot after them.
                    i++;
                    break;
                // Two-byte entries: class, string, method type, module and package.
                case 7: case 8: case 16: case 19: case 20:
                    out.writeShort(in.readUnsignedShort());
                    break;
                // A method handle is a one-byte kind plus a two-byte reference index.
                case 15:
                    out.writeByte(in.readUnsignedByte());
                    out.writeShort(in.readUnsignedShort());
                    break;
                default:
                    // An unknown tag's length can't be known, so the pool can't be walked further
                    // and unpacking stops with this exception.
                    throw new IOException("constant pool tag " + tag);
            }
        }
        // The rest of the class refers to the pool only by index, and no index changes, so it is
        // copied as is.
        out.write(in.readAllBytes());
        return buf.toByteArray();
    }

    private static long newest(Path dir) throws IOException {
        // A missing folder counts as time 0, so with no aars folder, a stamp from an earlier run
        // still counts as fresh.
        if (!Files.exists(dir)) {
            return 0;
        }
        try (Stream<Path> s = Files.walk(dir)) {
            // Files.walk includes the folder itself, so its own time counts too; File.lastModified
            // gives 0 for a path it can't read.
            return s.mapToLong(p -> p.toFile().lastModified()).max().orElse(0);
        }
    }

    private static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) {
            return;
        }
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts a child path before its parent, for example work/res/a, then
            // work/res, then work, so each folder is empty when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) {
                Files.delete(p);
            }
        }
    }
}
