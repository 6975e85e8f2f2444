// Stand-in for Minecraft's client: the player, level, options and open screen that the mod reads.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static Minecraft instance;

    public final Options f_91066_ = new Options();
    public final Font f_91062_ = new Font();
    public LocalPlayer f_91074_;
    public Level f_91073_;
    public Screen screen;
    // The GUI-scaled window that screens are laid out in.
    public int width = 854;
    public int height = 480;

    private final User user;

    public Minecraft(User user) {
        this.user = user;
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public User m_91094_() {
        return user;
    }

    public void m_91152_(Screen screen) {
        this.screen = screen;

        if (screen != null) {
            screen.init(this, width, height);
        }
    }
}
