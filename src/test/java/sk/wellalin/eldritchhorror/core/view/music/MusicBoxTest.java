/*
 * Tests MusicBox track switching against mocked libGDX globals. Each test builds a fresh
 * InfoStage, makes Gdx.audio.newMusic hand out the mocks in a fixed order, and drives fade actions
 * by acting the stage after every change. Stops, plays, looping, volume and load counts are then
 * verified on the mocks.
 */
package sk.wellalin.eldritchhorror.core.view.music;

import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.viewport.Viewport;
import org.junit.Before;
import org.junit.Test;
import org.mockito.ArgumentCaptor;

import sk.wellalin.eldritchhorror.core.view.game.InfoStage;

public class MusicBoxTest {

    private final Music first = mock(Music.class);
    private final Music second = mock(Music.class);
    private InfoStage infoStage;

    @Before
    public void setUp() {
        Gdx.app = mock(Application.class);
        Gdx.graphics = mock(Graphics.class);
        Gdx.files = mock(Files.class);
        Gdx.audio = mock(Audio.class);
        // The first load returns first and every later load returns second, so the order of loads
        // decides which mock stands for which track.
        when(Gdx.audio.newMusic(any())).thenReturn(first, second);
        infoStage = new InfoStage(mock(Viewport.class), mock(Batch.class));
    }

    private void play(String trackPath) {
        MusicBox.changeMusic(trackPath);
        // Passes three seconds in one step, so any temporal action of at most that duration
        // reaches its end within this call.
        infoStage.act(3f);
    }

    @Test
    public void changeMusicFadesOldTrackOutAndNewOneIn() {
        play(MusicBox.TRACK_HORROR_GAME_INTRO);
        play(MusicBox.TRACK_CITY_OF_DREAD);
        verify(first).stop();
        verify(second).play();
        verify(second).setLooping(true);
        ArgumentCaptor<Float> position = ArgumentCaptor.forClass(Float.class);
        verify(second).setPosition(position.capture());
        // Only an upper bound is checked, so any start position up to 144 seconds passes.
        assertTrue(position.getValue() <= 144);
        verify(second).setVolume(1f);
    }

    @Test
    public void backToPreviousTrackReplaysTheLoadedTrack() {
        play(MusicBox.PREPARE_BOARD_OR_TYPEWRITER);
        play(MusicBox.TRACK_COMBAT);
        MusicBox.backToPreviousTrack();
        infoStage.act(3f);
        // first is the board track here, and a second play with only two loads means the earlier
        // Music object was reused rather than loaded again.
        verify(first, times(2)).play();
        verify(second).stop();
        verify(Gdx.audio, times(2)).newMusic(any());
    }

}
