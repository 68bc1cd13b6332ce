/*
 * Implements several unrelated callback interfaces in one class. The final type code picks the
 * branch in apply, getComponents, invoke and isValid(Object), while the other overrides delegate
 * without looking at it. Because one instance serves every interface, its type fixes all these
 * choices together: type 0 selects the transport registrar branch, while apply, invoke and isValid
 * take their defaults. Static helpers validate five inset values and forward a message down the
 * logger's accessor chain.
 */
package app.bridge;

import app.render.ContentInsets;

import media.ParagraphParams;

import listeners.ListenerHost;

import insets.WindowInsetsCompat;
import insets.InsetsListener;

import android.os.Bundle;
import android.view.View;

import com.applovin.impl.h5_2;
import com.applovin.impl.k3_2;
import com.applovin.impl.y2_2;
import com.google.android.gms.measurement.internal.zzic;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import java.util.List;

import components.ComponentContainer;
import components.ComponentRegistrar;

import tracking.Event;
import tracking.Tracker;

import playback.Options;

import callbacks.ResultCallback;

import yads.mx;
import yads.wq;
import yads.xq;

/**
 * Several small callbacks merged into one class; {@link #type} selects which one an instance acts as.
 */
public final class MultiTypeFunction implements ComponentRegistrar, wq, ListenerHost.Listener, ResultCallback, InsetsListener, ValueValidator, ListValidator, Tracker.Sink
{
  public final int type;

  public MultiTypeFunction(final int type)
  {
    this.type = type;
  }

  /**
   * Calls validate on the five arguments in parameter order; if validate throws, the arguments
   * after the failing one are not checked.
   */
  public static void validateAll(int min1, int max1, int min2, int max2, int min3)
  {
    ContentInsets.validate(min1);
    ContentInsets.validate(max1);
    ContentInsets.validate(min2);
    ContentInsets.validate(max2);
    ContentInsets.validate(min3);
  }

  /**
   * Same chain as MultiTypeExtractor.logError, except that zzb() replaces zze() in the middle
   * step.
   */
  public static void logDebug(zzic logger, String message)
  {
    logger.
      zzaV().
      zzb().
      zza(message);
  }

  /**
   * Discards every event and keeps no state.
   */
  @Override
  public void onEvent(Event event)
  {
  }

  @Override
  public Object apply(Object value)
  {
    switch (type)
    {
      case 5:
        return k3_2.h((h5_2)value);

      default:
        return y2_2.t((h5_2)value);

    }
  }

  @Override
  public WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat windowInsets)
  {
    return com.vungle.ads.internal.ui.a_2.a(view, windowInsets);
  }

  @Override
  public Object getComponents(ComponentContainer container)
  {
    switch (type)
    {
      case 0:
        return TransportRegistrar.c(container);

      default:
        return AbtRegistrar.a(container);

    }
  }

  @Override
  public xq fromBundle(Bundle bundle)
  {
    return mx.a(bundle);
  }

  @Override
  public void invoke(final Object listener)
  {
    final Options options = (Options) listener;
    switch (type)
    {
      case 2:
        options.getClass();
        return;

      default:
        options.getClass();
        return;
    }
  }

  @Override
  public boolean isValid(Object value)
  {
    long number;

    // The ranges differ at their ends. Type 9 accepts 0 to 99 and the default accepts 1 to 100, so
    // 0 passes only type 9 and 100 passes only the default. Type 10 needs a strictly positive
    // double, and type 12 accepts any non-negative long.
    switch (type)
    {
      case 9:
        number = (Long)value;
        if (number >= 0L && number < 100L)
          return true;
        return false;

      case 10:
        return (Double)value > 0.0D;

      case 12:
        return (Long)value >= 0L;

      default:
        number = (Long)value;
        if (number > 0L && number <= 100L)
          return true;
        return false;

    }
  }

  /**
   * Sets type 2, the explicit case in invoke; the other switches take their defaults.
   */
  public MultiTypeFunction(Options.State state, int value)
  {
    this.type = 2;
  }

  @Override
  public boolean isValid(List list)
  {
    // Lists with fewer than two elements, including empty ones, are rejected.
    return list.size() >= 2;
  }

  /**
   * Sets type 3, which takes the default branch in every switch.
   */
  public MultiTypeFunction(Options.State state, ParagraphParams.Item item)
  {
    this.type = 3;
  }
}
