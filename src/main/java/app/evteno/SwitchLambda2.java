/*
 * Two-argument function with four unrelated behaviours chosen by index. One is a composable block
 * that shows text from a string resource, two are state savers that turn a LongPair or a Span into
 * a two-element list, and the last is a fold step that counts thread state elements in an
 * execution context. The parameter named composer is really the save scope in the saver branches
 * and the running accumulator in the fold.
 */
package app.evteno;

import app.vector.ColorHolder;

import base.Unit;

import coroutines.ExecutionContext;

import functions.Function2;

import material.TextComposables;

import platform.compat.StringResources;

import runtime.ComposerHandle;

import saveable.SaveScope;

import saving.SpanSaver;

import text.StateSavers;
import text.TextAlignMap;

import threading.ThreadStateElement;

import units.LongPair;
import units.Span;

import util.Lists;

public final class SwitchLambda2 implements Function2 {
    public final int index;

    public SwitchLambda2(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Object obj = composer;
        switch (this.index) {
            case 0:
                ComposerHandle composerHandle = (ComposerHandle) obj;
                int intValue = (Integer) changed;
                if (composerHandle.shouldRun(1 & intValue, (intValue & 3) != 2)) {
                    // Only the text is supplied; the other style and layout arguments are zeros
                    // and nulls. The string is looked up through the composer each time the block
                    // runs.
                    TextComposables.Text(StringResources.stringResource(composerHandle, 2131951795), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerHandle, 0, 0, 131070);
                } else {
                    composerHandle.skipGroup();
                }
                return Unit.INSTANCE;
            case 1:
                LongPair pair = (LongPair) changed;
                TextAlignMap saver = StateSavers.UNIT_SAVER;
                // Each half of the pair is wrapped in a ColorHolder and saved separately with
                // UNIT_SAVER in the same scope. The list holds the first value and then the
                // second, and whatever restores it must read them in that order.
                return Lists.listOf(new Object[]{StateSavers.save(new ColorHolder(pair.first), saver, (SaveScope) obj), StateSavers.save(new ColorHolder(pair.second), saver, (SaveScope) obj)});
            case 2:
                Span span = (Span) changed;
                SpanSaver spanSaver = StateSavers.SPAN_SAVER;
                // The list holds the mode, wrapped in Span.Mode, followed by the raw option.
                // Neither value goes through a saver.
                return Lists.listOf(new Object[]{new Span.Mode(span.mode), span.option});
            default:
                ExecutionContext.Element element = (ExecutionContext.Element) changed;
                // Counts thread state elements, starting from 1 when no count is given yet
                if (element instanceof ThreadStateElement) {
                    Integer num = obj instanceof Integer ? (Integer) obj : null;
                    int count = num != null ? num.intValue() : 1;
                    // A null or non-Integer accumulator counts as 1 and yields 2, and an
                    // accumulator of 2 yields 3. An accumulator of 0 returns the element itself
                    // instead of a number.
                    return count == 0 ? element : Integer.valueOf(count + 1);
                }
                break;
        }
        // Elements that are not ThreadStateElement leave the accumulator unchanged. Index 0
        // returns earlier and never gets here.
        return composer;
    }
}
