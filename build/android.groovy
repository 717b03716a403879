// Runs in the initialize phase (gmavenplus). Maven knows nothing of Android, so this script:
//  1. unpacks each AAR dependency and puts its classes (and libs/*.jar) on the class paths;
//  2. merges the AAR manifests into the app's, and runs Debian's aapt over the app's and the AARs'
//     resources: R.java for the app and every AAR package, and the resource APK Robolectric reads;
//  3. hands the compilers src/main/java, stubs/ and R;
//  4. writes Robolectric's test_config.properties.
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.TransformerFactory
import javax.xml.transform.OutputKeys
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream
import java.util.zip.ZipEntry

def base = project.basedir
def target = new File(project.build.directory)
def ANDROID_NS = 'http://schemas.android.com/apk/res/android'
def APP_PACKAGE = 'com.client.podlp'

def unzip = { File zip, File dir ->
    new ZipFile(zip).withCloseable { zf ->
        zf.entries().each { e ->
            def out = new File(dir, e.name)
            if (e.isDirectory()) { out.mkdirs() } else {
                out.parentFile.mkdirs()
                out.withOutputStream { o -> zf.getInputStream(e).withCloseable { o << it } }
            }
        }
    }
}

// 1. AARs onto the class paths
def jarHandler = new DefaultArtifactHandler('aar')
jarHandler.extension = 'aar'
jarHandler.language = 'java'
jarHandler.addedToClasspath = true
def aars = []
project.artifacts.findAll { it.type == 'aar' || it.file?.name?.endsWith('.aar') }.sort { it.id }.each { a ->
    def dir = new File(target, "aars/${a.groupId}-${a.artifactId}-${a.version}")
    def jar = new File(dir, 'merged-classes.jar')
    if (!jar.exists()) {
        unzip(a.file, dir)
        def parts = [new File(dir, 'classes.jar')].findAll { it.exists() }
        parts += (new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') } ?: [])
        def seen = new HashSet()
        new ZipOutputStream(jar.newOutputStream()).withCloseable { zo ->
            parts.each { p ->
                new ZipFile(p).withCloseable { zf ->
                    zf.entries().each { e ->
                        if (!e.isDirectory() && seen.add(e.name)) {
                            zo.putNextEntry(new ZipEntry(e.name))
                            zf.getInputStream(e).withCloseable { zo << it }
                            zo.closeEntry()
                        }
                    }
                }
            }
        }
    }
    a.file = jar
    a.artifactHandler = jarHandler
    aars << dir
}

// 2. manifest merge and aapt
def dbf = DocumentBuilderFactory.newInstance()
dbf.namespaceAware = true
def appManifest = dbf.newDocumentBuilder().parse(new File(base, 'src/main/AndroidManifest.xml'))
def appRoot = appManifest.documentElement
def application = appRoot.getElementsByTagName('application').item(0)
// Elements by scope and name: a library's component of the same name as one already merged only
// adds the children the merged one lacks (e.g. the meta-data of InitializationProvider).
def merged = [:]
def keyOf = { scope, el -> scope + '/' + el.tagName + ':' + el.getAttributeNS(ANDROID_NS, 'name') }
def index
index = { el, scope ->
    for (int i = 0; i < el.childNodes.length; i++) {
        def n = el.childNodes.item(i)
        if (n.nodeType == 1) { def k = keyOf(scope, n); merged[k] = n; index(n, k) }
    }
}
index(appRoot, '')
def packages = []
def resDirs = []
def assetDirs = [new File(base, 'src/main/assets')]
aars.each { dir ->
    def mf = new File(dir, 'AndroidManifest.xml')
    if (mf.exists()) {
        def doc = dbf.newDocumentBuilder().parse(mf)
        def pkg = doc.documentElement.getAttribute('package')
        if (pkg) packages << pkg
        def copyIn
        copyIn = { parent, into, scope ->
            for (int i = 0; i < parent.childNodes.length; i++) {
                def n = parent.childNodes.item(i)
                if (n.nodeType != 1 || n.tagName in ['uses-sdk', 'application', 'queries']) continue
                def k = keyOf(scope, n)
                if (merged.containsKey(k)) { copyIn(n, merged[k], k); continue }
                def copy = appManifest.importNode(n, true)
                into.appendChild(copy)
                merged[k] = copy
                index(copy, k)
            }
        }
        copyIn(doc.documentElement, appRoot, '')
        def apps = doc.getElementsByTagName('application')
        if (apps.length > 0) copyIn(apps.item(0), application, keyOf('', application))
    }
    def res = new File(dir, 'res')
    if (res.exists() && res.list().length > 0) {
        // Debian's aapt: no <id name=../> in values, no android:lStar (its framework-res predates it)
        res.eachFileRecurse { f ->
            if (f.isFile() && f.name.endsWith('.xml')) {
                def t = f.text
                def u = t.replaceAll(/<id\s+name=/, '<item type="id" name=').replaceAll(/(<item type="id" name="[^"]*")\s*\/>/, '$1/>')
                        .replaceAll(/\s*android:lStar="[^"]*"/, '').replaceAll(/\s*<attr name="android:lStar"\s*\/>/, '')
                if (u != t) f.text = u
            }
        }
        resDirs << res
    }
    assetDirs << new File(dir, 'assets')
}
// tools:node="remove" in the app's manifest drops what a library would add under that name
def TOOLS_NS = 'http://schemas.android.com/tools'
def removed = []
def all = appManifest.getElementsByTagName('*')
for (int i = 0; i < all.length; i++) if (all.item(i).getAttributeNS(TOOLS_NS, 'node') == 'remove') removed << all.item(i)
removed.each { it.parentNode.removeChild(it) }
def mergedText = { ->
    def sw = new StringWriter()
    def tf = TransformerFactory.newInstance().newTransformer()
    tf.setOutputProperty(OutputKeys.INDENT, 'yes')
    tf.transform(new DOMSource(appManifest), new StreamResult(sw))
    sw.toString().replace('${applicationId}', APP_PACKAGE)
            .replaceAll(/\s+tools:[A-Za-z]+="[^"]*"/, '')
}()
def manifestOut = new File(target, 'android/AndroidManifest.xml')
manifestOut.parentFile.mkdirs()
manifestOut.text = mergedText

def assetsOut = new File(target, 'android/assets')
assetsOut.deleteDir(); assetsOut.mkdirs()
assetDirs.findAll { it.exists() }.each { d ->
    d.eachFileRecurse { f ->
        def out = new File(assetsOut, d.toPath().relativize(f.toPath()).toString())
        if (f.isFile() && !out.exists()) { out.parentFile.mkdirs(); out.bytes = f.bytes }
    }
}

def rDir = new File(target, 'generated-sources/r')
rDir.deleteDir(); rDir.mkdirs()
def apk = new File(target, 'android/resources.ap_')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifestOut.path,
           '-I', '/usr/share/android-framework-res/framework-res.apk',
           '-S', new File(base, 'src/main/res').path]
resDirs.each { cmd += ['-S', it.path] }
cmd += ['-A', assetsOut.path, '-J', rDir.path, '-F', apk.path]
if (packages) cmd += ['--extra-packages', packages.unique().join(':')]
def proc = cmd.execute()
def err = new StringBuffer()
proc.consumeProcessErrorStream(err)
proc.inputStream.text
if (proc.waitFor() != 0) throw new RuntimeException("aapt failed:\n" + err)
rDir.eachFileRecurse { f ->
    if (f.name == 'R.java' && f.text.contains('ColorStateListItem_lStar')) {
        f.text = f.text.replaceFirst(/(public static (final )?int ColorStateListItem_lStar\s*=\s*\d+;)/,
                '$1\n        public static final int ColorStateListItem_android_lStar = ColorStateListItem_lStar;')
    }
}

// 3. the sources the build compiles
def roots = project.compileSourceRoots
roots.clear()
roots << new File(base, 'src/main/java').path
roots << new File(base, 'stubs').path
roots << rDir.path

// 4. Robolectric's view of the app
def cfg = new File(target, 'test-classes/com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = """android_merged_manifest=${manifestOut.path}
android_resource_apk=${apk.path}
android_merged_assets=${assetsOut.path}
android_custom_package=${APP_PACKAGE}
"""
