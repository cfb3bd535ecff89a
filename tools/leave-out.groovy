// Run by gmavenplus in phase initialize: copies src/main/java to ${build.dir}/src-main, leaving out the
// files that pom.xml's <leaveout> property lists (paths below src/main/java, one per line), so the rest
// compiles while those wait for their issue. -Dleaveout.off copies everything.
def src = new File(project.basedir, 'src/main/java')
def dst = new File(project.build.directory, 'src-main')
def off = session.userProperties['leaveout.off'] != null || session.systemProperties['leaveout.off'] != null
def left = off ? [] as Set : (project.properties['leaveout'] ?: '').split(/\s+/).findAll { it } as Set
dst.deleteDir()
def n = 0
src.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = src.toPath().relativize(f.toPath()).toString().replace(File.separator, '/')
    if (rel in left) return
    def out = new File(dst, rel)
    out.parentFile.mkdirs()
    out.bytes = f.bytes
    n++
}
log.info("src-main: ${n} files, ${left.size()} left out (pom.xml <leaveout>)")
