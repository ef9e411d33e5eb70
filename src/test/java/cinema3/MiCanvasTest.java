/*
 * Checks canvas state after launches at the default 61.0 speed: the axis limits chosen for that
 * speed, that a second launch after a resize starts at the new origin, and that repainting leaves
 * the scales unchanged.
 */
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

  @Test
  public void otroLanzamientoEmpiezaEnElOrigen() throws InterruptedException {
    CinemaApplet3 applet=CinemaApplet3Test.abre();
    MiCanvas canvas=applet.canvas;
    CinemaApplet3Test.pulsa(applet.btnEmpieza);
    canvas.setSize(600, 300); // La ventana cambia de tamaño entre lanzamientos
    // The paint at the new size comes before the second launch, whose first polygon point must
    // then lie at orgY.
    canvas.paint(canvas.getGraphics());
    CinemaApplet3Test.pulsa(applet.btnEmpieza);
    assertEquals(canvas.orgY, canvas.pol[0].ypoints[0]);
  }

  @Test
  public void repintarConservaLasEscalas() throws InterruptedException {
    CinemaApplet3 applet=CinemaApplet3Test.abre();
    MiCanvas canvas=applet.canvas;
    CinemaApplet3Test.pulsa(applet.btnEmpieza);
    double escalaX=canvas.escalaX, escalaY=canvas.escalaY;
    // Repainting after a launch must keep escalaX and escalaY exactly, with zero tolerance.
    canvas.paint(canvas.getGraphics());
    assertEquals(escalaX, canvas.escalaX, 0);
    assertEquals(escalaY, canvas.escalaY, 0);
  }
}
