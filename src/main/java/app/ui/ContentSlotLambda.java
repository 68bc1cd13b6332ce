/*
 * Recomposition callback that replays ChipRows.renderChipRow with its captured arguments, whatever
 * flags it receives. The flags are unboxed but not used, so a null argument still throws
 * NullPointerException.
 */
package app.ui;

import modifiers.Modifier;

import functions.Function2;

import runtime.Composer;

import lang.Unit;

import helpers.IntUtils;

public final class ContentSlotLambda implements Function2
{
  public final Modifier modifier;
  public final Object value;
  public final Long minValue;
  public final Integer maxValue;
  public final int changed;

  public ContentSlotLambda(Modifier modifier, Object value, Long minValue, Integer maxValue, int changed)
  {
    this.modifier = modifier;
    this.value = value;
    this.minValue = minValue;
    this.maxValue = maxValue;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object composer, Object flags) {
    Composer current = (Composer)composer;
    ((Integer)flags).intValue();
    // Bit 0 is forced on before IntUtils.updateChangedFlags, so a stored 6 is passed in as 7; the
    // field itself is not changed.
    int changed = IntUtils.updateChangedFlags(this.changed | 1);
    Long minValue = this.minValue;
    Integer maxValue = this.maxValue;
    ChipRows.renderChipRow(
        modifier,
        value,
        minValue,
        maxValue,
        current,
        changed
    );
    return Unit.INSTANCE;
  }
}
