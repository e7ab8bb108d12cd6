// Stand-in for Minecraft 1.21.1: World, block states by position, recording what is played, emitted and dropped.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1937 implements class_1920 {
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final class_5819 random;
    public final List<PlayedSound> playedSounds = new ArrayList<>();
    public final List<WorldEvent> worldEvents = new ArrayList<>();
    public final List<class_1799> droppedStacks = new ArrayList<>();

    public class_1937(class_5819 random) {
        this.random = random;
    }

    public class_1937() {
        this(class_5819.method_43049(0L));
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return states.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    /** Sets the state; false when it was already there. */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2680 old = method_8320(pos);
        if (old == state) return false;
        states.put(pos, state);
        old.method_26204().method_9536(old, this, pos, state, (flags & 64) != 0);
        return true;
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        return method_8652(pos, state, 3);
    }

    public boolean method_8650(class_2338 pos, boolean move) {
        // Always leaves air; Minecraft's World puts back the state of any fluid there.
        return method_8652(pos, class_2246.field_10124.method_9564(), 3 | (move ? 64 : 0));
    }

    /**
     * Only records the sound; volume, pitch and the excluded player are ignored.
     */
    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        playedSounds.add(new PlayedSound(pos, sound, category));
    }

    public void method_8444(class_1657 player, int eventId, class_2338 pos, int data) {
        worldEvents.add(new WorldEvent(eventId, pos, data));
    }

    /**
     * Empty here; Minecraft's World dispatches the game event to listeners.
     */
    public void method_33596(class_1297 entity, class_5712 event, class_2338 pos) {
    }

    public class_5819 method_8409() {
        return random;
    }

    public record PlayedSound(class_2338 pos, class_3414 sound, class_3419 category) {
    }

    public record WorldEvent(int id, class_2338 pos, int data) {
    }
}
