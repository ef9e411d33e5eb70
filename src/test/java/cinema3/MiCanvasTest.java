package cinema3;

import static org.junit.Assert.*;

import org.junit.Test;

/* Pruebas del canvas del applet abierto como lo abre Visor */
public class MiCanvasTest {
  @Test
  public void ejesSegunLaVelocidad() throws InterruptedException {
    CinemaApplet3 applet=CinemaApplet3Test.abre();
    CinemaApplet3Test.pulsa(applet.btnEmpieza); // 61.0 m/s
    assertEquals(400, applet.canvas.xMax);
    assertEquals(200, applet.canvas.yMax);
  }
}
