// Rewrites an AAR built on the old support library (uCrop 2.2.0) to androidx, with the served jetifier.
// Usage: java -cp <jetifier class path> scripts/Jetify.java <in.aar> <out.aar>
import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) throws Exception {
        // the Kotlin defaults of createProcessor and transform, reached through their $default bridges
        Class<?> c = Processor.Companion.getClass();
        Object p = c.getMethod("createProcessor$default", c, Config.class, boolean.class, boolean.class, boolean.class,
                String.class, String.class, int.class, Object.class)
                .invoke(null, Processor.Companion, ConfigParser.INSTANCE.loadDefaultConfig(), false, false, false, null, null, 62, null);
        Processor.class.getMethod("transform$default", Processor.class, Set.class, boolean.class, int.class, Object.class)
                .invoke(null, p, Set.of(new FileMapping(new File(args[0]), new File(args[1]))), false, 2, null);
    }
}
