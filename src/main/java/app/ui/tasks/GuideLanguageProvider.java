/*
 * A lazy value factory for GuideLanguageActivity whose result depends on kind. Kind 0 returns
 * loadLanguages() from the activity. Any other kind builds a GuideLanguageAdapter over the list
 * held in the activity's providerLazy.
 */
package app.ui.tasks;

import app.support2.ConfigKey;
import kotlin.jvm.functions.Function0;
import java.util.List;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.GuideLanguageActivity;

public final class GuideLanguageProvider implements Function0 {
    public final int kind;
    public final GuideLanguageActivity activity;

    public GuideLanguageProvider(GuideLanguageActivity guideLanguageActivity, int kind) {
        this.kind = kind;
        this.activity = guideLanguageActivity;
    }

    @Override
    public final Object invoke() {
        GuideLanguageActivity p = this.activity;
        // Every kind other than 0 reaches default, so 1, 2 and higher all build the adapter.
        switch (kind) {
            case 0:
                ConfigKey configKey = GuideLanguageActivity.configKey;
                return p.loadLanguages();
            default:
                ConfigKey configKey2 = GuideLanguageActivity.configKey;
                // Reading providerLazy here initialises it first if it has not been read before.
                List list = (List) p.providerLazy.getValue();
                return new GuideLanguageAdapter(p, list);
        }
    }
}
