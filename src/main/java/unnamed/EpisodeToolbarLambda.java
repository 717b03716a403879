package unnamed;

import com.client.podlp.models.PodcastEpisode;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class EpisodeToolbarLambda extends SuspendLambda implements SuspendFunction {
   public final boolean visible;
   public final ToolbarBuilder toolbar;
   public final String episodeTitle;
   public final String defaultTitle;
   public final String subtitle;
   public final MutableStateFlow isHidden;
   public final MutableStateFlow episodeState;
   public final PlayerState playerState;
   public final Navigator navigator;
   public final ActionsHolder actions;
   public final MutableStateFlow contentState;

   public EpisodeToolbarLambda(boolean visible, ToolbarBuilder toolbar, String episodeTitle, String defaultTitle, String subtitle, MutableStateFlow isHidden, MutableStateFlow episodeState, PlayerState playerState, Navigator navigator, ActionsHolder actions, MutableStateFlow contentState, Continuation completion) {
      super(2, completion);
      this.visible = visible;
      this.toolbar = toolbar;
      this.episodeTitle = episodeTitle;
      this.defaultTitle = defaultTitle;
      this.subtitle = subtitle;
      this.isHidden = isHidden;
      this.episodeState = episodeState;
      this.playerState = playerState;
      this.navigator = navigator;
      this.actions = actions;
      this.contentState = contentState;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      EpisodeToolbarLambda lambda = (EpisodeToolbarLambda) this.create((Continuation) completion, scope);
      UnitValue unit = UnitValue.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Continuation completion, Object value) {
      ActionsHolder actions = this.actions;
      MutableStateFlow contentState = this.contentState;
      return new EpisodeToolbarLambda(this.visible, this.toolbar, this.episodeTitle, this.defaultTitle, this.subtitle, this.isHidden, this.episodeState, this.playerState, this.navigator, actions, contentState, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      boolean hidden = (Boolean) this.isHidden.getValue();
      UnitValue unit = UnitValue.INSTANCE;
      if (!hidden && this.visible) {
         DefaultValueProvider leftContent = new DefaultValueProvider(14);
         ToolbarBuilder toolbar = this.toolbar;
         toolbar.setAlignCallback("left", leftContent);
         MutableStateFlow episode = this.episodeState;
         toolbar.setAllText("", (PodcastEpisode) episode.getValue() != null ? this.episodeTitle : this.defaultTitle, this.subtitle);
         toolbar.setAlignCallback("center", new CenterToolbarContent(this.playerState, this.navigator, this.actions, episode, this.contentState));
         toolbar.setAlignCallback("right", new RightToolbarContent(this.navigator, 13));
      }

      return unit;
   }
}
