/*
 * A static helper that returns the result of calling b() on the given q.
 */
package app.player.defaults;

import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.q;

public final class PlayerDefaults {

    public static ak defaultE(q player) {
        return player.b();
    }


}
