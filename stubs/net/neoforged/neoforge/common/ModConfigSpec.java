// NeoForge stand-in, kept in a TOML file.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import java.nio.file.Path;
import java.util.ArrayList;

public class ModConfigSpec extends ArrayList<ModConfigSpec.DoubleValue> {
    public void load(Path file) {
        file.getParent().toFile().mkdirs();
        CommentedFileConfig config = CommentedFileConfig.builder(file).sync().build();
        config.load();
        for (DoubleValue v : this) {
            v.value[0] = config.get(v.path) instanceof Number n ? Math.max(v.min, Math.min(v.max, n.doubleValue())) : v.def;
            config.set(v.path, v.get());
            config.setComment(v.path, v.comment);
        }
        config.save();
    }

    public static class Builder extends ModConfigSpec {
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public DoubleValue defineInRange(String path, double def, double min, double max) {
            // The last comment stays on later values until replaced; NeoForge's builder clears it
            // after each define.
            add(new DoubleValue(path, comment, def, min, max, new double[1]));
            return get(size() - 1);
        }

        public ModConfigSpec build() { return this; }
    }

    public record DoubleValue(String path, String comment, double def, double min, double max, double[] value) {
        /**
         * Gives 0.0 before load, where NeoForge throws until the config is loaded.
         */
        public double get() { return value[0]; }
        public String toString() { return path + " = " + get(); }
    }
}
