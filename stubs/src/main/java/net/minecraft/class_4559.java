// Stand-in for Minecraft 1.21.1: StatePredicate, exact property values a state must hold.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_4559 {
    private final List<Match> matches;

    private class_4559(List<Match> matches) {
        this.matches = List.copyOf(matches);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public boolean method_22514(class_2680 state) {
        for (Match match : matches) {
            // Matched by the property object; Minecraft matches by property name.
            if (!state.method_28498(match.property)) return false;
            if (!((class_2769) match.property).method_11901(state.method_11654(match.property)).equals(match.value)) return false;
        }
        return true;
    }

    private record Match(class_2769<?> property, String value) {
    }

    public static final class class_4560 {
        private final List<Match> matches = new ArrayList<>();

        public static class_4560 method_22523() {
            return new class_4560();
        }

        public <T extends Comparable<T> & class_3542> class_4560 method_22525(class_2769<T> property, T value) {
            matches.add(new Match(property, value.method_15434()));
            return this;
        }

        public class_4559 build() {
            return new class_4559(matches);
        }
    }
}
