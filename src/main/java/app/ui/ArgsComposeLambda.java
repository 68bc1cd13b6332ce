/*
 * Supplies two-argument callbacks whose behaviour depends on the type code and the captured value,
 * and each branch casts that value to the class it expects. Types 0 to 3 read the arguments as a
 * composer and a changed-flags integer. They emit an icon, a cached icon button or a rendered map,
 * or call skip when the composer reports that no work is needed. Any other type is a fold step
 * over coroutine context elements: it carries a running count in the first argument and compares
 * each element with the element under the same key in the captured ScopeContext's collect context.
 */
package app.ui;

import java.util.Map;

import app.render.ItemAction;

import res.ResourcePainter;

import painter.Painter;

import runtime.Composer;

import functions.CallbackFunction;
import functions.Function2;

import modifiers.Modifier;

import lang.Unit;

import app.ui.sections.ConvertPhotoFormatState;
import app.ui.sections.SectionsKt;

import ui.modifier.LayoutRenderer;

import coroutines.CoroutineContext;

import jobs.Job;
import jobs.JobSupport;
import jobs.ParentHandle;

import scopes.SafeCollector;

import flows.ScopeContext;

import material.IconKt;

/**
 * Several composable callbacks merged into one class; {@link #type} selects the behaviour.
 * The last branch counts context elements while checking that a flow emits only from the
 * collecting coroutine.
 */
public final class ArgsComposeLambda implements Function2
{
  public final int type;
  public final Object value;

  public ArgsComposeLambda(Object value, int type)
  {
    this.type = type;
    this.value = value;
  }

  @Override
  public final Object invoke(Object first, Object second)
  {
    Object customSelector;
    Composer composer;
    int rotation;

    switch (type)
    {
      case 1:
        composer = (Composer)first;
        rotation = (Integer)second;
        // The second argument is false only when the low two flag bits equal 2: flags 2 gives (0,
        // false), flags 3 gives (1, true) and flags 0 gives (0, true). When shouldRun returns
        // false, nothing is emitted and skip() is called.
        if (composer.shouldRun(rotation & 1, (rotation & 3) != 2))
        {
          // Value must be a Painter in this branch, and the icon gets no content description.
          Painter newPainter = (Painter) this.value;
          Modifier newModifier = androidx.compose.foundation.layout.e_2.h(Modifier.Companion.INSTANCE, 8);
          IconKt.Icon(newPainter, (String)null, newModifier, 0L, composer, 432, 8);
        }
        else
        {
          composer.skip();
        }

        return Unit.INSTANCE;

      case 0:
        composer = (Composer)first;
        rotation = (Integer)second;
        if (composer.shouldRun(rotation & 1, (rotation & 3) != 2))
        {
          Painter btn_translucent_dark = ResourcePainter.load(composer, 2131230987);
          Modifier newModifier = androidx.compose.foundation.layout.e_2.h(Modifier.Companion.INSTANCE, 2.5F);
          // Value is used as the content description here, so a value that is not a String throws
          // ClassCastException.
          String newDescription = (String) this.value;
          IconKt.Icon(btn_translucent_dark, newDescription, newModifier, 0L, composer, 384, 8);
        }
        else
        {
          composer.skip();
        }

        return Unit.INSTANCE;

      case 2:
        composer = (Composer)first;
        rotation = (Integer)second;
        if (composer.shouldRun(rotation & 1, (rotation & 3) != 2))
        {
          ConvertPhotoFormatState convertState = (ConvertPhotoFormatState) this.value;
          boolean check = composer.changed(convertState);

          // The ItemAction is rebuilt only when convertState changed or no cached entry exists;
          // otherwise IconButton keeps receiving the same callback instance across reruns.
          customSelector = composer.getCached();
          if (check || customSelector == Composer.Companion.ComposerEmpty)
          {
            customSelector = new ItemAction(convertState, 5);
            composer.setCached(customSelector);
          }

          SectionsKt.IconButton(null, (CallbackFunction)customSelector, composer, 0);
        }
        else
        {
          composer.skip();
        }

        return Unit.INSTANCE;

      case 3:
        final Composer composer2 = (Composer) first;
        final int i2 = (Integer) second;
        if (composer2.shouldRun(i2 & 1, (i2 & 3) != 2))
        {
          // Value must be a Map in this branch.
          LayoutRenderer.renderMap((Map) this.value, null, composer2, 0, 2);
        }
        else
        {
          composer2.skip();
        }

        return Unit.INSTANCE;

      default:
        // In this branch, the first argument is the running count and the second is the current
        // context element.
        rotation = (Integer)first;
        CoroutineContext.Element element = (CoroutineContext.Element)second;
        CoroutineContext.Key key = element.getKey();
        CoroutineContext.Element collectElement = ((ScopeContext)this.value).collectContext.get(key);
        int result;
        // The Job key is matched by walking up parents rather than by identity, so emissions from
        // nested SafeCollector scopes of the collecting job still match.
        if (key == Job.Key.INSTANCE)
        {
          Job collectJob = (Job) collectElement;
          Job emissionParent = (Job) element;
          // walk up through scope coroutines to the job that really emits
          while (true)
          {
            Job parent = null;
            if (emissionParent == null)
            {
              break;
            }
            // The walk stops at the collecting job or at a job that is not a SafeCollector. It
            // also stops when a SafeCollector has no parent handle, which leaves emissionParent
            // null.
            if (emissionParent == collectJob || !(emissionParent instanceof SafeCollector))
            {
              break;
            }
            SafeCollector scope = (SafeCollector) emissionParent;
            ParentHandle handle = (ParentHandle) JobSupport.parentHandleUpdater.get(scope);
            if (handle != null)
            {
              parent = handle.getParent();
            }
            emissionParent = parent;
          }
          // Example: with collector job J and an emission from SafeCollector S whose parent handle
          // points to J, the walk goes from S to J and passes. An unrelated job K stops the walk
          // at K and throws.
          if (emissionParent != collectJob)
          {
            throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emissionParent + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
          }
          // If both jobs are null, the check passes but the count is not increased.
          result = collectJob != null ? rotation + 1 : rotation;
        }
        else
        {
          // Any other mismatching element returns Integer.MIN_VALUE. Adding one per later element
          // keeps the total far below zero, so later matches cannot hide the mismatch.
          result = element != collectElement ? Integer.MIN_VALUE : rotation + 1;
        }

        return result;
    }
  }
}
