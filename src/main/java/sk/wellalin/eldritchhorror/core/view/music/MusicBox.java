/*
 * Plays one looping music track at a time through static state, caching each loaded track by path.
 * Changing music fades the current track out and the new one in by adding actions to InfoStage,
 * and pushes the path onto a history stack that backToPreviousTrack unwinds.
 */
package sk.wellalin.eldritchhorror.core.view.music;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.math.MathUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import sk.wellalin.eldritchhorror.core.view.game.InfoStage;

public class MusicBox {

    public static final String TRACK_HORROR_GAME_INTRO = "music/horror_game_intro.mp3";
    public static final String PREPARE_BOARD_OR_TYPEWRITER = "music/prepare_board.mp3";
    public static final String TRACK_CITY_OF_DREAD = "music/City_of_Dread.mp3";
    public static final String TRACK_COMBAT = "music/combat.mp3";

    private static final float FADE_IN_DURATION = 3f;
    private static final float FADE_OUT_DURATION = 1.5f;

    private static Music currentlyPlaying;
    private static Map<String, Music> loadedMusic;
    private static Stack<String> trackHistory;

    private static boolean disabled = false;

    /**
     * Whole seconds per track; each path passed to changeMusic needs an entry here, because the
     * random start offset is unboxed from it.
     */
    private static Map<String, Integer> trackDurationMap = new HashMap<String, Integer>();

    static {
        trackDurationMap.put(TRACK_HORROR_GAME_INTRO, 45);
        trackDurationMap.put(PREPARE_BOARD_OR_TYPEWRITER, 44);
        trackDurationMap.put(TRACK_CITY_OF_DREAD, 144);
        trackDurationMap.put(TRACK_COMBAT, 62);
    }

    static {
        loadedMusic = new HashMap<String, Music>();
        trackHistory = new Stack<String>();
    }

    private MusicBox() {
    }

    public static void changeMusic(String trackPath) {
        if(disabled) {
            return;
        }
        if (currentlyPlaying != null) {
            InfoStage.addActionToInfoStage(new MusicFadeOutAction(currentlyPlaying, FADE_OUT_DURATION));
        }
        Music newSong;
        // Each path is loaded once and its Music object reused on later changes.
        if (loadedMusic.containsKey(trackPath)) {
            newSong = loadedMusic.get(trackPath);
        } else {
            newSong = Gdx.audio.newMusic(Gdx.files.internal(trackPath));
            loadedMusic.put(trackPath, newSong);
        }
        // Starting at zero volume lets the fade-in action ramp up from silence.
        newSong.setVolume(0f);
        newSong.play();
        // Both bounds are inclusive, so City of Dread starts somewhere from 0 to 144 seconds in.
        newSong.setPosition(MathUtils.random(0, trackDurationMap.get(trackPath)));
        newSong.setLooping(true);
        InfoStage.addActionToInfoStage(new MusicFadeInAction(newSong, FADE_IN_DURATION));
        currentlyPlaying = newSong;
        trackHistory.push(trackPath);
    }

    public static void backToPreviousTrack() {
        if(disabled) {
            return;
        }
        // The first pop drops the current track and the second yields the previous one, which
        // changeMusic pushes back. For example, [intro, board, combat] becomes [intro, board]. At
        // least two entries are needed, since popping an empty Stack throws EmptyStackException.
        trackHistory.pop();
        changeMusic(trackHistory.pop());
    }

}
