package app.dialog;

import app.analytics.LogReporter;

import d.c.a.d.b.y;

public final class AdImageListener implements d.c.a.h.f_2 {
  public final AdDialog owner;

  @Override
  public boolean a(y e, Object model, d.c.a.h.a.h_2 target, boolean isFirstResource) {
    if (model == null) {
      i.d.b.i_2.a("model");
      throw null;
    }
    if (target == null) {
      i.d.b.i_2.a("target");
      throw null;
    }
    return false;
  }

  @Override
  public boolean a(Object resource, Object model, d.c.a.h.a.h_2 target, d.c.a.d.a_2 dataSource, boolean isFirstResource) {
    if (resource == null) {
      i.d.b.i_2.a("resource");
      throw null;
    }
    if (model == null) {
      i.d.b.i_2.a("model");
      throw null;
    }
    if (target == null) {
      i.d.b.i_2.a("target");
      throw null;
    }
    if (dataSource == null) {
      i.d.b.i_2.a("dataSource");
      throw null;
    }
    if (owner.getAdEntity() != null) {
        LogReporter.instance.reportScm(  "1000.4.0." +
                (owner.getAdEntity() != null ? owner.getAdEntity().getId() : null),0);
    }
    return false;
  }
  public AdImageListener(AdDialog owner) {
    this.owner = owner;
  }
}
