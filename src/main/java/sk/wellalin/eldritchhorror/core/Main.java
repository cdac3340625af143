/*
 * Starts a desktop libGDX application whose per-frame work is to advance and draw a single
 * InfoStage. create builds that stage and then asks MusicBox to switch to the intro track, and
 * render drives the stage every frame afterwards.
 */
package sk.wellalin.eldritchhorror.core;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

import sk.wellalin.eldritchhorror.core.view.game.InfoStage;
import sk.wellalin.eldritchhorror.core.view.music.MusicBox;

public class Main extends ApplicationAdapter {

    private InfoStage infoStage;

    public static void main(String[] args) {
        new Lwjgl3Application(new Main(), new Lwjgl3ApplicationConfiguration());
    }

    @Override
    public void create() {
        infoStage = new InfoStage(new ScreenViewport(), new SpriteBatch());
        MusicBox.changeMusic(MusicBox.TRACK_HORROR_GAME_INTRO);
    }

    @Override
    public void render() {
        // act runs before draw, so queued actions such as music fades advance by the frame's delta
        // time before the frame is drawn.
        infoStage.act();
        infoStage.draw();
    }

}
