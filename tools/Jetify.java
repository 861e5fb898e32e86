import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;

import java.io.File;
import java.util.Collections;

/**
 * Rewrites an AAR that uses the old support library (android.support.*) to androidx, as Gradle's
 * Jetifier does: classes and XML (layouts, manifest) with Jetifier's default mapping.
 * Usage (Java 17 single-file launch): java -cp <jetifier-processor's class path> tools/Jetify.java in.aar out.aar
 */
public class Jetify {
    public static void main(String[] args) {
        Config config = ConfigParser.INSTANCE.loadDefaultConfig();
        // (config, reversedMode, rewritingSupportLib, useFallbackIfTypeIsMissing, allowAmbiguousPackages,
        //  stripSignatures, dataBindingVersion, timestampsPolicy): Jetifier's defaults
        Processor processor = Processor.Companion.createProcessor4(config, false, false, true, false, false, null,
                TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        // (input -> output, copyUnmodifiedLibsAlso, skipLibsWithAndroidXReferences)
        processor.transform2(Collections.singleton(new FileMapping(new File(args[0]), new File(args[1]))), true, false);
    }
}
