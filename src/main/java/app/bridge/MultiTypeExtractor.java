/*
 * Bundles string and map helpers with callback implementations for many unrelated interfaces. A
 * single immutable type code, set by each constructor, picks the branch taken in apply, invoke and
 * isValid(Object). One instance answers every interface at once, so its type fixes the behaviour
 * of all of them together; for example, type 12 makes isValid check a fraction while apply takes
 * its default path. The other overrides ignore type and delegate directly.
 */
package app.bridge;

import media.ParserConfig;

import listeners.ListenerHost;

import providers.Provider;

import android.os.Bundle;

import com.applovin.impl.h5_2;
import com.applovin.impl.y2_2;
import com.google.android.gms.measurement.internal.zzic;
import com.google.firebase.datatransport.TransportRegistrar;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import java.util.HashMap;
import java.util.List;

import components.ComponentContainer;
import components.ComponentRegistrar;

import playback.Options;

import callbacks.ResultCallback;

import yads.mq0;
import yads.mx0;
import yads.rq0;
import yads.wq;
import yads.xq;
import yads.zi1;

/**
 * Several small callbacks and string helpers merged into one class; {@link #type} selects which
 * callback an instance acts as.
 */
public final class MultiTypeExtractor implements ComponentRegistrar, wq, rq0, ListenerHost.Listener, Provider, ResultCallback, ValueValidator, ListValidator
{
  public final int type;

  public MultiTypeExtractor(final int type)
  {
    this.type = type;
  }

  /**
   * String concatenation uses Class.toString, so String.class with prefix "of " yields "of class
   * java.lang.String"; a null class gives the prefix followed by "null".
   */
  public static String prefixClass(Class type, String prefix)
  {
    return prefix + type;
  }

  public static String prefixObject(Object value, String prefix)
  {
    return prefix + value;
  }

  /**
   * Mutates the caller's builder and returns its whole content, not just the new part: a builder
   * already holding "a", given "[", 3 and "]", returns "a[3]".
   */
  public static String access(StringBuilder builder, String text, int number, String suffix)
  {
    builder.append(text);
    builder.append(number);
    builder.append(suffix);
    return builder.toString();
  }

  /**
   * A boolean is appended as "true" or "false", so true with ';' on an empty builder returns
   * "true;".
   */
  public static String append(StringBuilder builder, boolean flag, char suffix)
  {
    builder.append(flag);
    builder.append(suffix);
    return builder.toString();
  }

  /**
   * Both ints are boxed to Integer; if the two keys are equal, the second value replaces the
   * first.
   */
  public static void is(int first, HashMap map, String firstKey, int second, String secondKey)
  {
    map.put(firstKey, first);
    map.put(secondKey, second);
  }

  /**
   * Forwards the message unchanged through the logger's accessor chain; a null logger throws
   * NullPointerException.
   */
  public static void logError(zzic logger, String message)
  {
    logger.
      zzaV().
      zze().
      zza(message);
  }

  @Override
  public Object apply(Object value)
  {
    // Only type 8 takes the first delegate; every other type, including the ones the constructors
    // set, takes the default.
    switch (type)
    {
      case 8:
        return com.applovin.impl.sdk.ad.b_2.J((h5_2)value);

      default:
        return y2_2.u((h5_2)value);

    }
  }

  @Override
  public mq0[] createExtractors_3()
  {
    return zi1.a();
  }

  @Override
  public Object getComponents(ComponentContainer container)
  {
    return TransportRegistrar.b(container);
  }

  @Override
  public xq fromBundle(Bundle bundle)
  {
    return mx0.a(bundle);
  }

  @Override
  public void invoke(final Object listener)
  {
    // The cast throws ClassCastException for a non-Options listener, and getClass() throws
    // NullPointerException for null; otherwise both branches return with no further effect.
    final Options options = (Options) listener;
    switch(type)
    {
      case 4:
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
    switch (type)
    {
      // Inclusive range: 0.0 and 1.0 pass, while 1.01 and -0.5 fail; a null value throws
      // NullPointerException on unboxing.
      case 12:
        double fraction = (Double)value;
        if (fraction >= 0.0D && fraction <= 1.0D) {
          return true;
        } else {
          return false;
        }

      case 13:
        return ((Long)value >= 0L);

      default:
        return ((Long)value >= 0L);

    }
  }

  /**
   * Sets type 5, which sends invoke, apply and isValid(Object) to their default branches.
   */
  public MultiTypeExtractor(Options.State state, int value)
  {
    this.type = 5;
  }

  @Override
  public boolean isValid(List list)
  {
    // An empty list is rejected; any list with at least one element passes.
    return list.size() >= 1;
  }

  /**
   * Sets type 4, the explicit case in invoke; apply and isValid(Object) still take their defaults.
   */
  public MultiTypeExtractor(Options.State state, ParserConfig config)
  {
    this.type = 4;
  }
}
