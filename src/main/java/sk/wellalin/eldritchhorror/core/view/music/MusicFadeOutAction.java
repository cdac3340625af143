/*
 * Lowers a track's volume linearly from 1 to 0 over the duration, then stops the track.
 */
package sk.wellalin.eldritchhorror.core.view.music;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class MusicFadeOutAction extends TemporalAction {

    private final Music music;

    public MusicFadeOutAction(Music music, float duration) {
        super(duration);
        this.music = music;
    }

    @Override
    protected void update(float percent) {
        music.setVolume(1 - percent);
    }

    @Override
    protected void end() {
        // end runs once after the full duration has elapsed, so the track stops when its volume
        // reaches 0.
        music.stop();
    }

}
